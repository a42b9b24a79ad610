// Stand-in for FaceUnity's render kit (com.faceunity.core.faceunity; not served). No face-effect renderer
// stands behind it: it keeps the beauty settings and the props that are loaded.
package com.faceunity.core.faceunity;

import java.util.ArrayList;
import java.util.List;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.Prop;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    /** The loaded props (stickers). */
    public static class PropContainer {
        private final List<Prop> props = new ArrayList<>();

        /** Removes every prop. */
        public synchronized void removeAllProp() {
            props.clear();
        }

        /** Replaces oldProp (may be null) with newProp. */
        public synchronized void replaceProp(Prop oldProp, Prop newProp) {
            if (oldProp != null) {
                props.remove(oldProp);
            }
            if (newProp != null && !props.contains(newProp)) {
                props.add(newProp);
            }
        }
    }

    private final PropContainer propContainer = new PropContainer();
    private volatile FaceBeauty faceBeauty;

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    /** The prop container. */
    public PropContainer getPropContainer() {
        return propContainer;
    }

    /** Sets the face beauty effect in use. */
    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }
}
