/*
 * Sets up a turntable round in a full-screen dialog: two drop-down lists offer gold and people
 * values from a TurntableCreateInfo, and a toggle sets a sign flag. bindData fills the lists and
 * picks starting values, preferring those saved in MmkvPrefs; each pick is saved back, redraws
 * labels and highlights, and hides its list. The create button hands gold, people and the flag to
 * the TurntableListener and dismisses. The rule icon opens a TurntableRuleDialog whose close also
 * dismisses this dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.result.TurntableCreateInfo;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

public class TurntableDialog extends AppCompatDialog implements View.OnClickListener, TurntableRuleDialog.OnCloseListener {
    /**
     * Choices shown by the two adapters, replaced as a whole by bindData; both stay empty until it
     * receives non-null info.
     */
    private List<Integer> golds = new ArrayList<>();
    private List<Integer> peoples = new ArrayList<>();

    private RecyclerView goldRecycler;
    private RecyclerView peopleRecycler;

    private TextView goldText;
    private TextView peopleText;

    private ImageView signIcon;

    /**
     * Starts true and is turned off only by bindData when the saved flag is false, or by the ll_my
     * toggle.
     */
    private boolean signChecked = true;
    private TurntableListener listener;

    private GoldAdapter goldAdapter;
    private PeopleAdapter peopleAdapter;

    /**
     * Current picks, 0 until bindData supplies a value; onBindViewHolder compares each row against
     * these to choose its color.
     */
    private int gold;
    private int people;

    /**
     * The context passed to the constructor, used to inflate rows, read colors and build the rule
     * dialog.
     */
    private Context appContext;

    /**
     * Built lazily on the first rule tap and reused afterwards.
     */
    private TurntableRuleDialog ruleDialog;

    /**
     * Views are built here rather than in onCreate, so bindData and setListener may run before
     * show.
     */
    public TurntableDialog(@NonNull Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        init(context);
    }

    private void init(Context context) {
        this.appContext = context;
        setContentView(R.layout.dialog_turantable_add_info);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // root_layout closes the dialog, while ll_content also gets the listener so taps inside
        // the panel only close the open list instead of reaching root_layout.
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.iv_turntable_rank).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.iv_turntable_rule).setOnClickListener(this);
        findViewById(R.id.iv_turntable_close).setOnClickListener(this);
        findViewById(R.id.ll_money).setOnClickListener(this);
        findViewById(R.id.ll_pe).setOnClickListener(this);
        findViewById(R.id.tv_create).setOnClickListener(this);
        findViewById(R.id.ll_my).setOnClickListener(this);

        goldRecycler = findViewById(R.id.rv_money);
        peopleRecycler = findViewById(R.id.rv_pe);

        goldText = findViewById(R.id.tv_def_gold);
        peopleText = findViewById(R.id.tv_def_p);

        signIcon = findViewById(R.id.iv_my_select);

        goldAdapter = new GoldAdapter();
        goldRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Each list gets its own decoration instance, built for that RecyclerView, with a 6 dp
        // radius converted to pixels.
        RoundCornerDecoration decoration1 = new RoundCornerDecoration(goldRecycler);
        decoration1.setCornerRadius(ScreenUtil2.INSTANCE.dpToPx(6));
        goldRecycler.addItemDecoration(decoration1);
        goldRecycler.setAdapter(goldAdapter);
        peopleRecycler.setLayoutManager(new LinearLayoutManager(context));
        peopleAdapter = new PeopleAdapter();
        RoundCornerDecoration decoration = new RoundCornerDecoration(peopleRecycler);
        decoration.setCornerRadius(ScreenUtil2.INSTANCE.dpToPx(6));
        peopleRecycler.addItemDecoration(decoration);
        peopleRecycler.setAdapter(peopleAdapter);
    }

    /**
     * Called from a gold row: records the pick, saves it under turantable_gold for the next
     * bindData, redraws, and closes the list.
     */
    private void setGold(int gold) {
        this.gold = gold;
        MmkvPrefs.putSafely("turantable_gold", gold);
        refreshViews();
        goldRecycler.setVisibility(View.GONE);
        goldAdapter.notifyDataSetChanged();
    }

    private void setPeople(int people) {
        this.people = people;
        MmkvPrefs.putSafely("turantable_people", people);
        refreshViews();
        peopleRecycler.setVisibility(View.GONE);
        peopleAdapter.notifyDataSetChanged();
    }

    /**
     * Rebinds every visible row of both lists so the highlight moves to the new pick, and writes
     * the sign icon and both labels.
     */
    private void refreshViews() {
        if (signChecked) {
            signIcon.setImageResource(R.drawable.turntable_btn_chose);
        } else {
            signIcon.setImageResource(R.drawable.turntable_btn_nochoice);
        }
        goldText.setText(String.valueOf(gold));
        peopleText.setText(String.valueOf(people));
        goldAdapter.notifyDataSetChanged();
        peopleAdapter.notifyDataSetChanged();
    }

    /**
     * With null info only the views are redrawn. Otherwise the lists are replaced, and a saved
     * value is kept only if it is above 0 and still offered, else the first entry is used; e.g. a
     * saved 500 stays with golds [100, 500] but becomes 100 with [100, 200]. If a list is empty
     * the previous pick is kept.
     */
    public void bindData(TurntableCreateInfo info) {
        if (info != null) {
            golds.clear();
            peoples.clear();
            golds.addAll(info.getGolds());
            peoples.addAll(info.getPeople());
            Integer gold = (Integer) MmkvPrefs.get("turantable_gold", 0);
            if (gold > 0 && golds.contains(gold)) {
                this.gold = gold;
            } else if (info.getGolds().size() > 0) {
                this.gold = info.getGolds().get(0);
            }
            Integer people = (Integer) MmkvPrefs.get("turantable_people", 0);
            if (people > 0 && peoples.contains(people)) {
                this.people = people;
            } else if (info.getPeople().size() > 0) {
                this.people = info.getPeople().get(0);
            }
            // A saved false turns the flag off; a saved true leaves signChecked as it is rather
            // than forcing it back on.
            Boolean sign = (Boolean) MmkvPrefs.get("turantable_sign", true);
            if (!sign) {
                signChecked = false;
            }
        }
        refreshViews();
    }

    public void setListener(TurntableListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the rule dialog's close listener, so closing the rules also dismisses this dialog.
     */
    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                goldRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.GONE);
                dismiss();
                break;
            case R.id.ll_content:
                goldRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.GONE);
                break;
            case R.id.iv_turntable_rank:
                if (listener != null) {
                    listener.onRankClick();
                }
                break;
            case R.id.iv_turntable_rule:
                if (ruleDialog == null) {
                    ruleDialog = new TurntableRuleDialog(appContext);
                    ruleDialog.setCloseListener(this);
                }
                if (!ruleDialog.isShowing()) {
                    ruleDialog.show();
                }
                break;
            case R.id.iv_turntable_close:
                dismiss();
                break;
            // The two lists work as drop-downs: opening one hides the other, so at most one is
            // visible at a time.
            case R.id.ll_money:
                goldRecycler.setVisibility(View.VISIBLE);
                peopleRecycler.setVisibility(View.GONE);
                break;
            case R.id.ll_pe:
                goldRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.VISIBLE);
                break;
            // Toggles the flag and saves it under turantable_sign so bindData restores it; only
            // the icon is redrawn, since the labels do not depend on it.
            case R.id.ll_my:
                signChecked = !signChecked;
                MmkvPrefs.putSafely("turantable_sign", signChecked);
                if (signChecked) {
                    signIcon.setImageResource(R.drawable.turntable_btn_chose);
                } else {
                    signIcon.setImageResource(R.drawable.turntable_btn_nochoice);
                }
                break;
            case R.id.tv_create:
                // The dialog closes even with no listener; gold and people are still 0 here if
                // bindData never supplied values.
                if (listener != null) {
                    listener.onCreateClick(gold, people, signChecked);
                }
                dismiss();
                break;
        }
    }

    public interface TurntableListener {
        void onRankClick();

        void onCreateClick(int gold, int people, boolean isSign);
    }

    /**
     * An exception from the base show is printed and swallowed, so the dialog simply does not
     * appear.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both adapters, so both row layouts need tv_num and ll_item_root.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView numText;
        public View rootView;

        public ItemViewHolder(View view) {
            super(view);
            numText = view.findViewById(R.id.tv_num);
            rootView = view.findViewById(R.id.ll_item_root);
        }
    }

    private class GoldAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(appContext).inflate(R.layout.list_item_turan_money, parent, false);
            // The listener is set once per created view and reads the value from the tag written
            // in onBindViewHolder, so a recycled row reports the value it currently shows.
            view.setOnClickListener(v -> onGoldItemClick(v));
            return new ItemViewHolder(view);
        }

        private void onGoldItemClick(View v) {
            setGold((Integer) v.getTag());
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Integer value = golds.get(position);
            holder.numText.setText(value + "");
            // value unboxes to int, so this is a numeric compare; the matching row gets
            // color_340070 and the others color_FF510C8F.
            if (gold == value) {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.color_340070));
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.color_FF510C8F));
            }
            holder.itemView.setTag(value);
        }

        @Override
        public int getItemCount() {
            return golds.size();
        }

        @Override
        public long getItemId(int position) {
            return golds.get(position);
        }
    }

    /**
     * Mirrors GoldAdapter for the people values, with its own row layout and setPeople as the
     * click action.
     */
    private class PeopleAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(appContext).inflate(R.layout.list_item_turan_pe, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPeople((Integer) v.getTag());
                }
            });
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Integer value = peoples.get(position);
            holder.numText.setText(value + "");
            if (people == value) {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.color_340070));
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(appContext, R.color.color_FF510C8F));
            }
            holder.itemView.setTag(value);
        }

        @Override
        public int getItemCount() {
            return peoples.size();
        }

        @Override
        public long getItemId(int position) {
            return peoples.get(position);
        }
    }
}
