/*
 * Shows a full-screen picker where the user chooses a gold amount and a people count from two
 * pop-up lists, toggles a sign option, and hands the choice to a CreateListener on confirm.
 * setData fills both option lists from a TurntableCreateInfo and restores earlier picks saved in
 * MmkvPrefs, if those values are still offered. refreshViews then syncs the labels, the sign icon
 * and both lists' highlights. Tapping a list row goes through selectGold or selectPeople, which
 * save the value, refresh the views and collapse the list. Until setData runs, both lists are
 * empty and gold and people stay 0.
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
import com.pelridor.selnerex.utils.Dimens;
import com.pelridor.xchat_core.result.TurntableCreateInfo;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

public class TurntableCreateDialog extends AppCompatDialog implements View.OnClickListener, TurntableRuleDialog.OnCloseListener {


    private RecyclerView moneyRecycler;
    private RecyclerView peopleRecycler;
    private TextView goldText;
    private TextView peopleText;
    private ImageView signImage;
    private Context context;
    private MoneyAdapter moneyAdapter;
    private PeopleAdapter peopleAdapter;
    /**
     * Starts true. setData can only switch it off, when the saved preference is false; it never
     * switches it back on.
     */
    private boolean signSelected = true;
    private TurntableRuleDialog ruleDialog;
    /**
     * Option lists that only setData refills; both adapters read these lists directly on every
     * bind.
     */
    private List<Integer> golds = new ArrayList<>();
    private List<Integer> peopleOptions = new ArrayList<>();

    /**
     * The current selections. Each adapter compares them to its rows to choose the highlight
     * colour, and onConfirm sends them as they stand.
     */
    private int people;
    private int gold;
    private CreateListener listener;

    public TurntableCreateDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initViews(context);
    }


    /**
     * Callback from the rule dialog through OnCloseListener; it dismisses this create dialog too,
     * not just the rules.
     */
    @Override
    public void close() {
        dismiss();
    }

    public interface CreateListener {
        void onRankClick();

        /**
         * Arguments arrive in this order: gold, people, then the sign flag.
         */
        void onConfirm(int go, int peo, boolean sign);
    }

    @Override
    public void onClick(View v) {
        // Handles every view that initViews registers with this listener, dispatching on the view
        // id.
        switch (v.getId()) {
            case R.id.tv_create:
                if (listener != null) {
                    // Sends whatever is selected now, which is 0 for gold and people if setData
                    // never ran.
                    listener.onConfirm(gold, people, signSelected);
                }
                dismiss();
                break;
            // Opening one list always hides the other, so at most one pop-up list is visible at a
            // time.
            case R.id.ll_money:
                moneyRecycler.setVisibility(View.VISIBLE);
                peopleRecycler.setVisibility(View.GONE);
                break;
            case R.id.ll_pe:
                moneyRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.VISIBLE);
                break;
            // The full-screen backdrop: a tap outside the card collapses both lists and closes the
            // dialog.
            case R.id.root_layout:
                moneyRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.GONE);
                dismiss();
                break;
            case R.id.iv_turntable_rank:
                if (listener != null) {
                    listener.onRankClick();
                }
                break;
            case R.id.iv_turntable_rule:
                // The rule dialog is created once and reused, and the isShowing check stops a
                // second tap from showing it twice.
                if (ruleDialog == null) {
                    ruleDialog = new TurntableRuleDialog(context);
                    ruleDialog.setCloseListener(this);
                }
                if (!ruleDialog.isShowing()) {
                    ruleDialog.show();
                }
                break;
            // The card itself has a click listener, so taps on it collapse the lists without
            // falling through to the backdrop's dismiss.
            case R.id.ll_content:
                moneyRecycler.setVisibility(View.GONE);
                peopleRecycler.setVisibility(View.GONE);
                break;
            case R.id.iv_turntable_close:
                dismiss();
                break;
            case R.id.ll_my:
                // The toggle is saved at once under the same key that setData reads back on later
                // openings.
                signSelected = !signSelected;
                MmkvPrefs.put(context, "turantable_sign", signSelected);
                if (signSelected) {
                    signImage.setImageResource(R.drawable.turntable_btn_chose);
                } else {
                    signImage.setImageResource(R.drawable.turntable_btn_nochoice);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any exception from showing is printed and dropped, so a failed show never reaches the
     * caller.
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
     * Rebinds both lists as well as the labels, so the highlighted row follows the current gold
     * and people values.
     */
    private void refreshViews() {
        if (signSelected) {
            signImage.setImageResource(R.drawable.turntable_btn_chose);
        } else {
            signImage.setImageResource(R.drawable.turntable_btn_nochoice);
        }
        goldText.setText(String.valueOf(gold));
        peopleText.setText(String.valueOf(people));
        moneyAdapter.notifyDataSetChanged();
        peopleAdapter.notifyDataSetChanged();
    }

    /**
     * Wires every clickable id to onClick and gives both lists a vertical layout, an adapter and a
     * 6dp corner-radius decoration.
     */
    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_add_info);
        // The backdrop covers the screen and
        // receives taps outside the card.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.iv_turntable_rank).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.iv_turntable_rule).setOnClickListener(this);
        findViewById(R.id.iv_turntable_close).setOnClickListener(this);
        findViewById(R.id.ll_money).setOnClickListener(this);
        findViewById(R.id.ll_pe).setOnClickListener(this);
        findViewById(R.id.tv_create).setOnClickListener(this);
        findViewById(R.id.ll_my).setOnClickListener(this);
        moneyRecycler = findViewById(R.id.rv_money);
        peopleRecycler = findViewById(R.id.rv_pe);
        goldText = findViewById(R.id.tv_def_gold);
        peopleText = findViewById(R.id.tv_def_p);
        signImage = findViewById(R.id.iv_my_select);
        moneyAdapter = new MoneyAdapter();
        moneyRecycler.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewCornerRadius recyclerViewCornerRadius = new RecyclerViewCornerRadius(moneyRecycler);
        recyclerViewCornerRadius.setCornerRadius(Dimens.INSTANCE.dpToPx(6));
        moneyRecycler.addItemDecoration(recyclerViewCornerRadius);
        moneyRecycler.setAdapter(moneyAdapter);
        peopleRecycler.setLayoutManager(new LinearLayoutManager(context));
        peopleAdapter = new PeopleAdapter();
        RecyclerViewCornerRadius recyclerViewCornerRadius2 = new RecyclerViewCornerRadius(peopleRecycler);
        recyclerViewCornerRadius2.setCornerRadius(Dimens.INSTANCE.dpToPx(6));
        peopleRecycler.addItemDecoration(recyclerViewCornerRadius2);
        peopleRecycler.setAdapter(peopleAdapter);

    }

    /**
     * Saves the chosen amount under "turantable_gold" so a later setData can restore it, then
     * hides the gold list.
     */
    private void selectGold(int gol) {
        this.gold = gol;
        MmkvPrefs.put(context,"turantable_gold",gold);
        refreshViews();
        moneyRecycler.setVisibility(View.GONE);
        moneyAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as selectGold, but for the people count, saved under "turantable_people".
     */
    private void selectPeople(int peo) {
        this.people = peo;
        MmkvPrefs.put(context,"turantable_people",people);
        refreshViews();
        peopleRecycler.setVisibility(View.GONE);
        peopleAdapter.notifyDataSetChanged();
    }


    /**
     * The click listener is attached once per created row and reads the row's tag, which
     * onBindViewHolder resets on every bind. A recycled row therefore reports the value it
     * currently shows.
     */
    private class MoneyAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public long getItemId(int position) {
            return golds.get(position);
        }

        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_turan_money, parent, false);
            view.setOnClickListener((v) -> {
                selectGold((int) v.getTag());
            });
            return new ItemHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            int go = golds.get(position);
            holder.numText.setText("" + go);

            // For example, with gold 100 and rows 50, 100 and 200, only the 100 row gets
            // color_340070; the others get color_FF510C8F.
            if (gold == go) {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_340070));
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF510C8F));
            }
            holder.itemView.setTag(go);
        }

        @Override
        public int getItemCount() {
            return golds.size();
        }
    }

    /**
     * Mirrors MoneyAdapter, over peopleOptions and the people field.
     */
    private class PeopleAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public long getItemId(int position) {
            return peopleOptions.get(position);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_turan_pe, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPeople((int) v.getTag());
                }
            });
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            int peo = peopleOptions.get(position);
            holder.numText.setText(String.valueOf(peo));
            if (people == peo) {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_340070));
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FF510C8F));
            }
            holder.itemView.setTag(peo);
        }

        @Override
        public int getItemCount() {
            return peopleOptions.size();
        }
    }


    private class ItemHolder extends RecyclerView.ViewHolder {
        public TextView numText;
        public View rootView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_num);
            rootView = itemView.findViewById(R.id.ll_item_root);
        }
    }

    /**
     * Example: with golds [10, 50, 100] and a saved 50, gold becomes 50. A saved 20, which is not
     * offered, or a saved 0 falls back to the first option, 10. An empty list leaves gold
     * unchanged. A null createInfo skips all of this and only refreshes the views.
     */
    public void setData(TurntableCreateInfo createInfo) {
        if (createInfo != null) {
            golds.clear();
            peopleOptions.clear();

            golds.addAll(createInfo.getGolds());
            peopleOptions.addAll(createInfo.getPeople());
            int g = (Integer) MmkvPrefs.get(context,"turantable_gold",0);
            // The g > 0 test treats 0, the default when nothing was saved, as no saved choice.
            if(g>0&&golds.contains(g)){
                this.gold = g;
            }else{
                if (createInfo.getGolds().size() > 0) {
                    gold = createInfo.getGolds().get(0);
                }
            }
            int p = (Integer) MmkvPrefs.get(context,"turantable_people",0);
            if(p>0&&peopleOptions.contains(p)){
                this.people = p;
            }else{
                if (createInfo.getPeople().size() > 0) {
                    people = createInfo.getPeople().get(0);
                }
            }

            // A saved true leaves signSelected as it is; only a saved false changes it.
            boolean sign = (Boolean)MmkvPrefs.get(context,"turantable_sign",true);
            if(!sign){
                this.signSelected = false;
            }
        }
        refreshViews();
    }

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }
}
