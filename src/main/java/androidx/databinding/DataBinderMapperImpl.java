package androidx.databinding;

/** The app's root mapper, which DataBindingUtil loads: it collects the mappers of the app's modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelridor.selnerex.DataBinderMapperImpl());
    }
}
