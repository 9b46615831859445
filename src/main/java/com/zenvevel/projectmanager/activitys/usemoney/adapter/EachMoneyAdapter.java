/*
 * Shows payment entries in a RecyclerView and writes every edit straight back into the entry
 * objects of the base adapter's data list. One EachMoneyType, set through setType, picks a single
 * layout for all rows; getItemViewType returns its ordinal, and onCreateViewHolder turns that into
 * one of four holders. onBindViewHolder fills the holder from its entry and then attaches
 * TextWatchers that copy edits back. It uses detachWatchers and attachWatcher so that a recycled
 * row stops writing into its former entry. setRecords supplies the payee and card-number
 * suggestion lists that setClickHandle installs, so it has to run before rows are bound.
 */
package com.zenvevel.projectmanager.activitys.usemoney.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.usemoney.entity.BankCardEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.myView.MoneyEdit;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EachMoneyAdapter extends BaseRecycleAdapter<UseMoneyDetailEntity.PayDataBean, RecyclerView.ViewHolder> {


    /**
     * Each constant's ordinal is the view type, and onCreateViewHolder depends on this order: 0
     * ZJJH gives ViewHolderJH, 1 ZJGX gives ViewHolderGX, 2 FKSQ_WZ gives ViewHolderFKWZ and 3
     * FKSQ_QT gives ViewHolderFKQT. Reordering the constants changes which layout each type gets,
     * and an added fifth constant would fall to the FKQT layout.
     */
    public enum EachMoneyType {TYPE_ZJJH /*资金计划*/, TYPE_ZJGX, TYPE_FKSQ_WZ /*付款申请-物资*/, TYPE_FKSQ_QT /*付款申请-其他*/}


    /**
     * Passed as the third argument to the row click listener: the first row's icon sends ADD_TAG,
     * and any later row's icon sends DELETE_TAG.
     */
    public final static int ADD_TAG = 0;
    public final static int DELETE_TAG = 1;
    /**
     * Rows use the FKQT layout until setType is called.
     */
    private EachMoneyType type = EachMoneyType.TYPE_FKSQ_QT;
    private List<BankCardEntity> bankCardEntities = new ArrayList<>();
    private int curPos = -1;
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Hook for a tap on a company field; it receives the tapped view and that row's entry.
     * setCallback stores it in callback.
     */
    public interface Callback {
        void onCompanyClick(TextView view, UseMoneyDetailEntity.PayDataBean payDataBean);
    }


    public EachMoneyAdapter(Context context) {
        super(context);
    }

    /**
     * Builds two suggestion lists from the bank records, in the same order as the records:
     * adapter1 from getShowStr1 for the payee field, and adapter2 from getShowStr2 for the
     * card-number field. Each call creates new ArrayAdapters, and nothing here calls
     * notifyDataSetChanged. Rows bound earlier therefore keep the old lists until they are bound
     * again. An empty record list leaves both adapters empty, so the fields show no suggestions.
     */
    public void setRecords(List<BankCardEntity> bankCardEntities) {
        this.bankCardEntities = bankCardEntities;
        List<String> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        for (BankCardEntity e : bankCardEntities) {
            list1.add(e.getShowStr1());
            list2.add(e.getShowStr2());
        }

        adapter1 = new ArrayAdapter<String>(this.context, R.layout.item_auto_edit, R.id.tvContent);
        adapter2 = new ArrayAdapter<String>(this.context, R.layout.item_auto_edit, R.id.tvContent);
        adapter1.clear();
        adapter2.clear();
        adapter1.addAll(list1);
        adapter2.addAll(list2);
    }

    /**
     * A new type changes the view type of every row at once, so the whole list is redrawn, and
     * holders of the new layout are created for it.
     */
    public void setType(EachMoneyType type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public EachMoneyType getType() {
        return type;
    }

    /**
     * viewType is the EachMoneyType ordinal from getItemViewType. Any value other than 0, 1 or 2
     * gets the FKQT layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new ViewHolderJH(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_zjjh, parent, false));
                break;
            case 1:
                viewHolder = new ViewHolderGX(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_zjgx, parent, false));
                break;
            case 2:
                viewHolder = new ViewHolderFKWZ(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_fkwz, parent, false));
                break;
            default:
                viewHolder = new ViewHolderFKQT(LayoutInflater.from(context).inflate(R.layout.item_each_use_money_fkqt, parent, false));
                break;
        }
        return viewHolder;
    }



    /**
     * Each branch first shows the entry's values and then attaches listeners that write edits back
     * into the same item object, so the entry in data tracks what the user types. The click
     * lambdas capture position and item as they were at bind time, so clicks report the position
     * from the row's last bind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        UseMoneyDetailEntity.PayDataBean item = data.get(position);
        if (holder instanceof ViewHolderJH) {
            ViewHolderJH viewHolderJH = (ViewHolderJH) holder;

            viewHolderJH.ivAdd.setVisibility(View.VISIBLE);

            // Only the first row shows the add icon; every later row shows the reduce icon,
            // matching the tag its click sends.
            if (position == 0) {
                viewHolderJH.ivAdd.setImageResource(R.mipmap.approval_01);
            } else {
                viewHolderJH.ivAdd.setImageResource(R.mipmap.btn_list_reduce);
            }

            // The label is 1-based: position 0 shows 第1笔, and position 2 shows 第3笔.
            viewHolderJH.tvPos.setText("第" + (position + 1) + "笔");

            // The tag tells the list owner whether to add or delete. For example, a tap on the
            // icon of the row at position 2 sends DELETE_TAG together with that row's entry.
            viewHolderJH.ivAdd.setOnClickListener(v -> getRecItemClick().onItemClick(position, item, position == 0 ? ADD_TAG : DELETE_TAG, holder));

            viewHolderJH.tvPayWay.setText(item.getPayType());
            // The picker's callback ignores the chosen index. It copies whatever text tvPayWay
            // holds into the entry's pay type.
            viewHolderJH.tvPayWay.setOnClickListener(view -> {
                DataPickerUtils.showDataDialog((Activity) context, ((ViewHolderJH) holder).tvPayWay, Arrays.asList(context.getResources().getStringArray(R.array.pay_type)), 0, position1 -> {
                    item.setPayType(((ViewHolderJH) holder).tvPayWay.getText().toString());
                });
            });
            // Watchers from this holder's previous bind are removed before the setText calls.
            // Otherwise, filling a recycled row would fire them and overwrite the previous row's
            // entry with this row's values.
            detachWatchers(viewHolderJH.etPayMoney, viewHolderJH.etPayItem, viewHolderJH.tvPayCompany, viewHolderJH.etPayRemark);
            viewHolderJH.etPayMoney.setText(String.valueOf(item.getPayAmount()));
            viewHolderJH.etPayItem.setText(item.getPay_cause());
            viewHolderJH.tvPayCompany.setText(item.getPayFor());
            viewHolderJH.etPayRemark.setText(item.getRemark());
            // This watcher is attached only after the fields are filled, so the initial setText
            // does not write back. From then on each edit updates the entry. Text that is not a
            // number, including an empty field, is stored as 0.0.
            attachWatcher(viewHolderJH.etPayMoney, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {

                    item.setPayAmount(getNumber(et.toString()));
                }
            });


            // Edits in tvPayCompany go to payFor, the same entry field that the payee fields use
            // in the other layouts.
            attachWatcher(viewHolderJH.tvPayCompany, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPayFor(et.toString());
                }
            });
            attachWatcher(viewHolderJH.etPayItem, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPay_cause(et.toString());
                }
            });


            attachWatcher(viewHolderJH.etPayRemark, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setRemark(et.toString());
                }
            });

        } else if (holder instanceof ViewHolderGX) {
            // Same pattern as the JH branch, but with the payee, card-number and bank fields in
            // place of the item, company and remark fields.
            ViewHolderGX viewHolderGX = (ViewHolderGX) holder;
            viewHolderGX.ivAdd.setVisibility(View.VISIBLE);

            if (position == 0) {
                viewHolderGX.ivAdd.setImageResource(R.mipmap.approval_01);
            } else {
                viewHolderGX.ivAdd.setImageResource(R.mipmap.btn_list_reduce);
            }

            viewHolderGX.tvPos.setText("第" + (position + 1) + "笔");

            viewHolderGX.ivAdd.setOnClickListener(v -> getRecItemClick().onItemClick(position, item, position == 0 ? ADD_TAG : DELETE_TAG, holder));


            viewHolderGX.tvPayWay.setText(item.getPayType());
            viewHolderGX.tvPayWay.setOnClickListener(view -> {
                DataPickerUtils.showDataDialog((Activity) context, ((ViewHolderGX) holder).tvPayWay, Arrays.asList(context.getResources().getStringArray(R.array.pay_type)), 0, position1 -> {
                    item.setPayType(((ViewHolderGX) holder).tvPayWay.getText().toString());
                });
            });

            // Installs the suggestion lists and the split-on-pick handlers. setOnItemClickListener
            // replaces any handler from the previous bind, so these need no detaching.
            setClickHandle(viewHolderGX.etPayee, viewHolderGX.etPayNum, viewHolderGX.etPayBank, item);
            detachWatchers(viewHolderGX.etPayMoney, viewHolderGX.etPayee, viewHolderGX.etPayNum, viewHolderGX.etPayBank);
            viewHolderGX.etPayMoney.setText(String.valueOf(item.getPayAmount()));
            viewHolderGX.etPayee.setText(item.getPayFor());
            viewHolderGX.etPayNum.setText(item.getBankNum());
            viewHolderGX.etPayBank.setText(item.getBankLoc());
            attachWatcher(viewHolderGX.etPayMoney, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPayAmount(getNumber(et.toString()));
                }
            });

            // A picked suggestion reaches this watcher through setText inside setClickHandle's
            // handler.
            attachWatcher(viewHolderGX.etPayee, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPayFor(et.toString());
                }
            });
            attachWatcher(viewHolderGX.etPayNum, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankNum(et.toString());
                }
            });
            attachWatcher(viewHolderGX.etPayBank, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankLoc(et.toString());
                }
            });

        } else if (holder instanceof ViewHolderFKWZ) {
            // This layout has no position label and no add or remove icon, so its rows never send
            // ADD_TAG or DELETE_TAG.
            ViewHolderFKWZ viewHolderFKWZ = (ViewHolderFKWZ) holder;
            viewHolderFKWZ.tvPayWay.setText(item.getPayType());
            viewHolderFKWZ.tvPayWay.setOnClickListener(view -> {
                DataPickerUtils.showDataDialog((Activity) context, ((ViewHolderFKWZ) holder).tvPayWay, Arrays.asList(context.getResources().getStringArray(R.array.pay_type)), 0, position1 -> {
                    item.setPayType(((ViewHolderFKWZ) holder).tvPayWay.getText().toString());
                });
            });
            setClickHandle(viewHolderFKWZ.etPayee, viewHolderFKWZ.etPayNum, viewHolderFKWZ.etPayBank, item);
            // All six editable fields, including the three amounts, are detached before the
            // entry's values are written into them.
            detachWatchers(viewHolderFKWZ.etPayMoney1, viewHolderFKWZ.etPayMoney2, viewHolderFKWZ.etPayMoney3, viewHolderFKWZ.etPayee, viewHolderFKWZ.etPayNum, viewHolderFKWZ.etPayBank);
            // The three amount fields map to payAmount, paid and not_paid. Each is stored on its
            // own; none is computed from the others.
            viewHolderFKWZ.etPayMoney1.setText(String.valueOf(item.getPayAmount()));
            viewHolderFKWZ.etPayMoney2.setText(String.valueOf(item.getPaid()));
            viewHolderFKWZ.etPayMoney3.setText(String.valueOf(item.getNot_paid()));
            viewHolderFKWZ.etPayee.setText(item.getPayFor());
            viewHolderFKWZ.etPayNum.setText(item.getBankNum());
            viewHolderFKWZ.etPayBank.setText(item.getBankLoc());

            attachWatcher(viewHolderFKWZ.etPayMoney1, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {

                    item.setPayAmount(getNumber(et.toString()));
                }
            });

            // Edits to the second amount update paid only; payAmount and not_paid stay as they
            // are.
            attachWatcher(viewHolderFKWZ.etPayMoney2, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {

                    item.setPaid(getNumber(et.toString()));
                }
            });

            attachWatcher(viewHolderFKWZ.etPayMoney3, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {

                    item.setNot_paid(getNumber(et.toString()));
                }
            });

            attachWatcher(viewHolderFKWZ.etPayee, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPayFor(et.toString());
                }
            });
            attachWatcher(viewHolderFKWZ.etPayNum, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankNum(et.toString());
                }
            });
            attachWatcher(viewHolderFKWZ.etPayBank, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankLoc(et.toString());
                }
            });
        } else if (holder instanceof ViewHolderFKQT) {
            // Same position label, icon and tag logic as the JH and GX branches.
            ViewHolderFKQT viewHolderFKQT = (ViewHolderFKQT) holder;
            viewHolderFKQT.ivAdd.setVisibility(View.VISIBLE);

            if (position == 0) {
                viewHolderFKQT.ivAdd.setImageResource(R.mipmap.approval_01);
            } else {
                viewHolderFKQT.ivAdd.setImageResource(R.mipmap.btn_list_reduce);
            }

            viewHolderFKQT.tvPos.setText("第" + (position + 1) + "笔");

            viewHolderFKQT.ivAdd.setOnClickListener(v -> getRecItemClick().onItemClick(position, item, position == 0 ? ADD_TAG : DELETE_TAG, holder));


            viewHolderFKQT.tvPayWay.setText(item.getPayType());

            viewHolderFKQT.tvPayWay.setOnClickListener(view -> {
                DataPickerUtils.showDataDialog((Activity) context, ((ViewHolderFKQT) holder).tvPayWay, Arrays.asList(context.getResources().getStringArray(R.array.pay_type)), 0, position1 -> {
                    item.setPayType(((ViewHolderFKQT) holder).tvPayWay.getText().toString());
                });
            });

            setClickHandle(viewHolderFKQT.etPayee, viewHolderFKQT.etPayNum, viewHolderFKQT.etPayBank, item);

            // Five fields, including the remark, follow the same order: detach, fill, then attach.
            detachWatchers(viewHolderFKQT.etPayMoney1, viewHolderFKQT.etPayee, viewHolderFKQT.etPayNum, viewHolderFKQT.etPayBank, viewHolderFKQT.etPayRemark);
            viewHolderFKQT.etPayMoney1.setText(String.valueOf(item.getPayAmount()));
            viewHolderFKQT.etPayee.setText(item.getPayFor());
            viewHolderFKQT.etPayNum.setText(item.getBankNum());
            viewHolderFKQT.etPayBank.setText(item.getBankLoc());
            viewHolderFKQT.etPayRemark.setText(item.getRemark());
            attachWatcher(viewHolderFKQT.etPayMoney1, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {

                    item.setPayAmount(getNumber(et.toString()));
                }
            });


            attachWatcher(viewHolderFKQT.etPayee, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setPayFor(et.toString());
                }
            });
            attachWatcher(viewHolderFKQT.etPayNum, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankNum(et.toString());
                }
            });
            attachWatcher(viewHolderFKQT.etPayBank, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setBankLoc(et.toString());
                }
            });

            attachWatcher(viewHolderFKQT.etPayRemark, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    item.setRemark(et.toString());
                }
            });


        }
    }

    /**
     * Every row returns the same value, so all rows share one layout. For example, TYPE_FKSQ_WZ
     * gives 2, and every row uses ViewHolderFKWZ.
     */
    @Override
    public int getItemViewType(int position) {
        return type.ordinal();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Any parse failure yields 0.0 instead of throwing: "12.5" gives 12.5, while "" and "1,000"
     * give 0.0. An emptied amount field is therefore saved as zero.
     */
    private Double getNumber(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Finds the watcher stored under the view's own id as tag key and removes it; views with no
     * stored watcher are left alone. Only watchers added through attachWatcher are found this way.
     */
    private void detachWatchers(TextView... views) {
        for (TextView view : views) {
            Object old = view.getTag(view.getId());
            if (old instanceof TextWatcher) {
                view.removeTextChangedListener((TextWatcher) old);
            }
        }
    }

    /**
     * Stores the watcher under the view's id so that the next detachWatchers call can remove it.
     * As long as detach runs before every attach, each field carries at most one watcher from this
     * adapter.
     */
    private void attachWatcher(TextView view, TextWatcher watcher) {
        view.addTextChangedListener(watcher);
        view.setTag(view.getId(), watcher);
    }

    /**
     * Suggestion sources for the payee and card-number fields, rebuilt by setRecords. Both stay
     * null until setRecords is first called, and setClickHandle hands the current ones to the
     * fields at bind time.
     */
    ArrayAdapter<String> adapter1, adapter2;


    // Picking a suggestion splits "a,b,c" into the payee, card number and bank fields
    private void setClickHandle(AutoCompleteTextView payee, AutoCompleteTextView payNum, EditText payBank, UseMoneyDetailEntity.PayDataBean item) {
        // Each call replaces both the suggestion adapters and the pick handlers, so a recycled
        // field suggests from the current lists and writes only into its current row's entry.
        payee.setAdapter(adapter1);
        payNum.setAdapter(adapter2);

        // A picked payee suggestion is split on commas as payee, card number, bank: "X,123,Y"
        // fills all three fields, while "X" leaves number and bank empty. The setText calls also
        // fire the attached watchers, which store the same values that the explicit setters below
        // assign.
        payee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String[] arr = payee.getText().toString().split(",");
                payee.setText(arr[0]);
                payNum.setText(arr.length > 1 ? arr[1] : "");
                payBank.setText(arr.length > 2 ? arr[2] : "");

                item.setBankLoc(arr.length > 2 ? arr[2] : "");
                item.setBankNum(arr.length > 1 ? arr[1] : "");
                item.setPayFor(arr[0]);
            }
        });

        // For card-number suggestions the order is card number, payee, bank. For example,
        // "123,X,Y" puts 123 in the number field, X in payee and Y in bank.
        payNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String[] arr = payNum.getText().toString().split(",");
                payNum.setText(arr[0]);
                payee.setText(arr.length > 1 ? arr[1] : "");
                payBank.setText(arr.length > 2 ? arr[2] : "");

                item.setBankLoc(arr.length > 2 ? arr[2] : "");
                item.setPayFor(arr.length > 1 ? arr[1] : "");
                item.setBankNum(arr[0]);
            }
        });
    }

    /**
     * The fields are package-private rather than private so that the injector class in the same
     * package can assign them. ButterKnife.inject fills them by id in the constructor, so they are
     * set before the adapter binds the holder.
     */
    public static class ViewHolderJH extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_pos)
        TextView tvPos;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.et_pay_item)
        EditText etPayItem;
        @InjectView(R.id.tv_pay_company)
        EditText tvPayCompany;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.et_pay_money)
        MoneyEdit etPayMoney;
        @InjectView(R.id.et_pay_remark)
        EditText etPayRemark;

        public ViewHolderJH(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Created for view type 1. Its amount field is an EditText rather than a MoneyEdit.
     */
    public static class ViewHolderGX extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_pos)
        TextView tvPos;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.et_pay_money)
        EditText etPayMoney;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.et_payee)
        AutoCompleteTextView etPayee;
        @InjectView(R.id.et_pay_num)
        AutoCompleteTextView etPayNum;
        @InjectView(R.id.et_pay_bank)
        EditText etPayBank;

        public ViewHolderGX(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Created for view type 2. It has no tvPos or ivAdd, so the adapter's branch for it skips the
     * position label and the add/delete click.
     */
    public static class ViewHolderFKWZ extends RecyclerView.ViewHolder {

        @InjectView(R.id.et_payee)
        AutoCompleteTextView etPayee;
        @InjectView(R.id.et_pay_num)
        AutoCompleteTextView etPayNum;
        @InjectView(R.id.et_pay_bank)
        EditText etPayBank;
        @InjectView(R.id.et_pay_money_1)
        MoneyEdit etPayMoney1;
        @InjectView(R.id.et_pay_money_2)
        MoneyEdit etPayMoney2;
        @InjectView(R.id.et_pay_money_3)
        MoneyEdit etPayMoney3;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;

        public ViewHolderFKWZ(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Created for view type 3 and for any unknown view type. It is the layout shown before setType
     * is called.
     */
    public static class ViewHolderFKQT extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_pos)
        TextView tvPos;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.et_payee)
        AutoCompleteTextView etPayee;
        @InjectView(R.id.et_pay_num)
        AutoCompleteTextView etPayNum;
        @InjectView(R.id.et_pay_bank)
        EditText etPayBank;
        @InjectView(R.id.et_pay_money_1)
        MoneyEdit etPayMoney1;
        @InjectView(R.id.tv_pay_way)
        TextView tvPayWay;
        @InjectView(R.id.et_pay_remark)
        EditText etPayRemark;

        public ViewHolderFKQT(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
