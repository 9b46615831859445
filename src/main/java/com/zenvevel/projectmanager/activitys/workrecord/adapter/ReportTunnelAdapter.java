/*
 * Shows one RecyclerView row per upload-name progress record of a tunnel work report, with eight
 * sections that each have a front stake value, a back stake value and a distance. onBindViewHolder
 * fills each row from its record, formats stored values with getValue, labels the stake prefixes
 * from the direction field, and attaches click handlers to the sixteen value views. A click
 * reports the row through the base adapter's item click listener and registers a SendCallBack on
 * the hosting WorkReportTunnelActivity. When that callback fires, it writes the new value back
 * into the record and, once both stakes exist, stores and shows their absolute difference.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workrecord.WorkReportTunnelActivity;
import com.zenvevel.projectmanager.activitys.workrecord.callback.SendCallBack;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are WorkRecordEntity.SdBean.UploadNameProgressBean records. The click callbacks change
 * these objects in place, so the record list inherited from BaseRecycleAdapter also carries the
 * edited values.
 */
public class ReportTunnelAdapter extends BaseRecycleAdapter<WorkRecordEntity.SdBean.UploadNameProgressBean, ReportTunnelAdapter.ViewHolder> {


    /**
     * Selects the prefix text for every stake label: 0 gives "YK", 1 gives "ZK", 2 gives "K", and
     * the initial -1 or any other value gives an empty label.
     */
    private int direction = -1;

    /**
     * Overwritten on each bind with that row's cid, so it holds the cid of whichever row was bound
     * last, not of a chosen row.
     */
    private String mCid;

    public ReportTunnelAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates item_work_tunnel against parent without attaching it, since the RecyclerView
     * attaches it later. The ViewHolder constructor then resolves all of the item's child views.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_tunnel, parent, false);
        return new ViewHolder(view);
    }

    //减法
    public static float subtract(float v1, float v2) {
        // Subtracts v2 from v1 with integer arithmetic on the printed digits rather than with
        // float subtraction. Both operands become text and lose their point, and one-decimal forms
        // get a trailing zero so each becomes a count of hundredths. The two integers are
        // subtracted and the point is reinserted two digits from the right.
        String m = String.valueOf(v1);
        String n = String.valueOf(v2);
        //小数点后只有一位时补零，按两位小数计算
        int index1 = m.lastIndexOf(".");
        int index2 = n.lastIndexOf(".");

        // When the first operand's text has no point, the method skips the calculation and returns
        // 0.
        if (index1 != -1 && index2 != -2) {
            // Counts the digits after the point: "12.5" has its point at index 2 and a length of
            // 4, so 4 - 3 = 1 decimal.
            int mCount = m.length() - (index1 + 1);
            int nCount = n.length() - (index2 + 1);

            String mReplace = m.replace(".", "");
            String nReplace = n.replace(".", "");

            // Padding one-decimal text turns "125" into "1250", so 12.5 becomes 1250 hundredths.
            // That matches a two-decimal operand such as "325" for 3.25.
            if (mCount == 1)
                mReplace = mReplace + "0";
            if (nCount == 1)
                nReplace = nReplace + "0";

            // Worked example: subtract(12.5f, 3.25f) gives 1250 - 325 = 925, and the later steps
            // turn "925" into 9.25. Integer.parseInt throws NumberFormatException if the dotless
            // text is not a plain integer.
            int newCAlNum = Integer.parseInt(mReplace) - Integer.parseInt(nReplace);

            String newStr = String.valueOf(newCAlNum);
            // A negative result needs zeros inserted after its minus sign. -50 becomes "-050" and
            // ends as -0.50, and -5 becomes "-005" and ends as -0.05.
            if (newCAlNum < 0) {
                if (newStr.length() == 3) {
                    newStr = newStr.substring(0, newStr.length() - 2) + "0" + newStr.substring(newStr.length() - 2);
                } else if (newStr.length() == 2) {
                    newStr = newStr.substring(0, newStr.length() - 1) + "00" + newStr.substring(newStr.length() - 1);
                }
            }


            // Positive results under 100 hundredths are zero-padded to at least three digits so
            // that a whole-number part remains: 5 becomes "005" and is returned as 0.05.
            if (newStr.length() == 2) {
                newStr = "0" + newStr;
            } else if (newStr.length() == 1) {
                newStr = "00" + newStr;
            }
            // Splits the digit string before its last two characters, so "925" parses as "9.25"
            // and "-050" as "-0.50".
            return Float.parseFloat(newStr.substring(0, newStr.length() - 2) + "." + newStr.substring(newStr.length() - 2));
        } else {
            // Reached only when the first operand's text has no point.
            return 0;
        }
    }


    /**
     * Runs for every row that scrolls into view, possibly on a holder that last showed another
     * record. Every view a callback may change (value text, distance visibility, distance text and
     * colour) is therefore reset from the record before the listeners are attached. The listeners
     * created below capture position and entity.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // entity is the object the click callbacks later change, so edits persist in data and
        // reappear when the row is bound again.
        final WorkRecordEntity.SdBean.UploadNameProgressBean entity = data.get(position);

        // The top heading shows the record's upload name.
        holder.tvNameTop.setText(entity.getUploadName());

        mCid = entity.getCid();

        // Gathers the sixteen front and back label views of the eight sections so that one loop
        // below can set the direction prefix on all of them.
        List<TextView> klineList = new ArrayList<>();
        klineList.add(holder.tvKlineQdmFront);
        klineList.add(holder.tvKlineQdmBack);
        klineList.add(holder.tvKlineSdFront);
        klineList.add(holder.tvKlineSdBack);
        klineList.add(holder.tvKlineZdFront);
        klineList.add(holder.tvKlineZdBack);
        klineList.add(holder.tvKlineXdFront);
        klineList.add(holder.tvKlineXdBack);
        klineList.add(holder.tvKlineYgFront);
        klineList.add(holder.tvKlineYgBack);
        klineList.add(holder.tvKlineEcFront);
        klineList.add(holder.tvKlineEcBack);
        klineList.add(holder.tvKlineZpcFront);
        klineList.add(holder.tvKlineZpcBack);
        klineList.add(holder.tvKlineJcFront);
        klineList.add(holder.tvKlineJcBack);

        // Each stake value shows a placeholder prompt when its stored string is empty; otherwise
        // getValue reformats it. A stored "12345.6" appears as "12+" followed by judgePoint's form
        // of "345.6". Front views read the _l fields and back views read the _r fields.
        holder.tvFrontQdm.setText(TextUtils.isEmpty(entity.getQdmlczh_l()) ? "请输入" : getValue(entity.getQdmlczh_l()));//前
        holder.tvBackQdm.setText(TextUtils.isEmpty(entity.getQdmlczh_r()) ? "请输入" : getValue(entity.getQdmlczh_r()));//后
        holder.tvFrontSd.setText(TextUtils.isEmpty(entity.getSdlczh_l()) ? "请输入" : getValue(entity.getSdlczh_l()));
        holder.tvBackSd.setText(TextUtils.isEmpty(entity.getSdlczh_r()) ? "请输入" : getValue(entity.getSdlczh_r()));
        holder.tvFrontZd.setText(TextUtils.isEmpty(entity.getZdlczh_l()) ? "请输入" : getValue(entity.getZdlczh_l()));
        holder.tvBackZd.setText(TextUtils.isEmpty(entity.getZdlczh_r()) ? "请输入" : getValue(entity.getZdlczh_r()));
        holder.tvFrontXd.setText(TextUtils.isEmpty(entity.getXdlczh_l()) ? "请输入" : getValue(entity.getXdlczh_l()));
        holder.tvBackXd.setText(TextUtils.isEmpty(entity.getXdlczh_r()) ? "请输入" : getValue(entity.getXdlczh_r()));
        holder.tvFrontYg.setText(TextUtils.isEmpty(entity.getYglczh_l()) ? "请输入" : getValue(entity.getYglczh_l()));
        holder.tvBackYg.setText(TextUtils.isEmpty(entity.getYglczh_r()) ? "请输入" : getValue(entity.getYglczh_r()));
        holder.tvFrontEc.setText(TextUtils.isEmpty(entity.getEclczh_l()) ? "请输入" : getValue(entity.getEclczh_l()));
        holder.tvBackEc.setText(TextUtils.isEmpty(entity.getEclczh_r()) ? "请输入" : getValue(entity.getEclczh_r()));
        holder.tvFrontZpc.setText(TextUtils.isEmpty(entity.getZpclczh_l()) ? "请输入" : getValue(entity.getZpclczh_l()));
        holder.tvBackZpc.setText(TextUtils.isEmpty(entity.getZpclczh_r()) ? "请输入" : getValue(entity.getZpclczh_r()));
        holder.tvFrontJc.setText(TextUtils.isEmpty(entity.getJclczh_l()) ? "请输入" : getValue(entity.getJclczh_l()));
        holder.tvBackJc.setText(TextUtils.isEmpty(entity.getJclczh_r()) ? "请输入" : getValue(entity.getJclczh_r()));

        // All distances start hidden, and the four that callbacks can turn red (Sd, Xd, Yg, Ec)
        // are reset to black. Without this, a recycled holder would keep the previous record's
        // distance or its red warning colour.
        holder.tvDistanceQdm.setVisibility(View.GONE);
        holder.tvDistanceSd.setVisibility(View.GONE);
        holder.tvDistanceSd.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.tvDistanceZd.setVisibility(View.GONE);
        holder.tvDistanceXd.setVisibility(View.GONE);
        holder.tvDistanceXd.setTextColor(ContextCompat.getColor(context, R.color.black));

        holder.tvDistanceYg.setVisibility(View.GONE);
        holder.tvDistanceYg.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.tvDistanceEc.setVisibility(View.GONE);
        holder.tvDistanceEc.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.tvDistanceZpc.setVisibility(View.GONE);
        holder.tvDistanceJc.setVisibility(View.GONE);

        // A length already stored on the record, such as "20", is shown as "20米"; an empty length
        // leaves the view hidden.
        if (!TextUtils.isEmpty(entity.getLength_qdm())) {
            holder.tvDistanceQdm.setVisibility(View.VISIBLE);
            holder.tvDistanceQdm.setText(entity.getLength_qdm() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_sd())) {
            holder.tvDistanceSd.setVisibility(View.VISIBLE);
            holder.tvDistanceSd.setText(entity.getLength_sd() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_zd())) {
            holder.tvDistanceZd.setVisibility(View.VISIBLE);
            holder.tvDistanceZd.setText(entity.getLength_zd() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_xd())) {
            holder.tvDistanceXd.setVisibility(View.VISIBLE);
            holder.tvDistanceXd.setText(entity.getLength_xd() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_yg())) {
            holder.tvDistanceYg.setVisibility(View.VISIBLE);
            holder.tvDistanceYg.setText(entity.getLength_yg() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_ec())) {
            holder.tvDistanceEc.setVisibility(View.VISIBLE);
            holder.tvDistanceEc.setText(entity.getLength_ec() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_zpc())) {
            holder.tvDistanceZpc.setVisibility(View.VISIBLE);
            holder.tvDistanceZpc.setText(entity.getLength_zpc() + "米");
        }
        if (!TextUtils.isEmpty(entity.getLength_jc())) {
            holder.tvDistanceJc.setVisibility(View.VISIBLE);
            holder.tvDistanceJc.setText(entity.getLength_jc() + "米");
        }


        // Maps direction to the label prefix. The default branch leaves str empty, so with
        // direction -1 every label is blanked rather than keeping old text.
        String str = "";
        switch (getDirection()) {
            case 0:
                str = "YK";
                break;
            case 1:

                str = "ZK";
                break;
            case 2:

                str = "K";
                break;
            default:

                break;
        }
        // Writes the same prefix to all sixteen label views of this row.
        for (TextView textView : klineList) {
            textView.setText(str);
        }


        // Each of the sixteen value views gets a listener with the same two steps: report the
        // click with the section label, then register a SendCallBack on the hosting activity,
        // bound to this holder, this record and this side. Sections qdm, zd, zpc and jc compute
        // distances with Float.parseFloat. Sections sd, xd, yg and ec use
        // StringSelfUtils.getSubtractDecimal and add a red warning threshold.
        holder.tvFrontQdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes position, the record, the section label and the holder to the listener
                // returned by getRecItemClick, which comes from BaseRecycleAdapter.
                getRecItemClick().onItemClick(position, entity, "全断面", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    // The activity calls sendContent with two parts of a stake, for example "12"
                    // and "345.6". The view shows "12+345.6" while the record stores "12345.6",
                    // the form that getValue later splits back into thousands and remainder.
                    // context must be a WorkReportTunnelActivity, or the cast above throws
                    // ClassCastException.
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontQdm.setText(content1 + "+" + content2);
                        // The stored value drops the plus sign so that it can be parsed as a
                        // number in the distance step and by getValue.
                        entity.setQdmlczh_l(content1 + content2);
                        // The distance is refreshed only when both front and back are non-empty.
                        // With one side empty, the previous length and distance view stay as they
                        // were.
                        if (!TextUtils.isEmpty(entity.getQdmlczh_l()) && !TextUtils.isEmpty(entity.getQdmlczh_r())) {
                            // Worked example: front "12345.6" and back "12365.6" give |12365.6 -
                            // 12345.6|, about 20 in float arithmetic, before formatFloatPointTwo
                            // formats it. Because of the absolute value, the order in which the
                            // stakes are entered does not matter. Both strings must parse as
                            // floats, or Float.parseFloat throws NumberFormatException.
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getQdmlczh_r())) - (Float.parseFloat(entity.getQdmlczh_l()))));
                            // The formatted distance is stored on the record, so a later bind
                            // shows it through the length branch above.
                            entity.setLength_qdm(diff);
                            holder.tvDistanceQdm.setVisibility(View.VISIBLE);
                            holder.tvDistanceQdm.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {

                    }
                });

            }
        });

        // Mirrors the front handler for the back stake: it writes Qdmlczh_r and recomputes the
        // same distance.
        holder.tvBackQdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, "全断面", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackQdm.setText(content1 + "+" + content2);
                        entity.setQdmlczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getQdmlczh_l()) && !TextUtils.isEmpty(entity.getQdmlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getQdmlczh_r())) - (Float.parseFloat(entity.getQdmlczh_l()))));
                            entity.setLength_qdm(diff);
                            holder.tvDistanceQdm.setVisibility(View.VISIBLE);
                            holder.tvDistanceQdm.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // The sd section computes the difference by passing the two stored strings to
        // StringSelfUtils.getSubtractDecimal instead of using float subtraction, then colours the
        // distance.
        holder.tvFrontSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, entity, "上导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontSd.setText(content1 + "+" + content2);
                        entity.setSdlczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getSdlczh_l()) && !TextUtils.isEmpty(entity.getSdlczh_r())) {
                            // getSubtractDecimal receives the back stake first and the front stake
                            // second; Math.abs makes the sign of its result irrelevant.
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getSdlczh_r(), entity.getSdlczh_l())));
                            entity.setLength_sd(diff);
                            holder.tvDistanceSd.setVisibility(View.VISIBLE);
                            holder.tvDistanceSd.setText(diff + "米");
                            // A distance strictly greater than 20 turns red and anything else is
                            // set back to black, so 20.01 warns while exactly 20 does not. The
                            // explicit black branch is needed because the view may already be red
                            // from an earlier entry.
                            if (Double.parseDouble(diff) > 20) {
                                holder.tvDistanceSd.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceSd.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record through data.get(position), using the position captured at bind
                // time; at bind time this is the same object as entity.
                getRecItemClick().onItemClick(position, data.get(position), "上导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackSd.setText(content1 + "+" + content2);
                        entity.setSdlczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getSdlczh_l()) && !TextUtils.isEmpty(entity.getSdlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getSdlczh_r(), entity.getSdlczh_l())));
                            entity.setLength_sd(diff);
                            holder.tvDistanceSd.setVisibility(View.VISIBLE);
                            holder.tvDistanceSd.setText(diff + "米");
                            if (Double.parseDouble(diff) > 20) {
                                holder.tvDistanceSd.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceSd.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // zd follows the qdm pattern: float subtraction and no colour threshold.
        holder.tvFrontZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "中导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontZd.setText(content1 + "+" + content2);
                        entity.setZdlczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getZdlczh_l()) && !TextUtils.isEmpty(entity.getZdlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getZdlczh_r())) - (Float.parseFloat(entity.getZdlczh_l()))));
                            entity.setLength_zd(diff);
                            holder.tvDistanceZd.setVisibility(View.VISIBLE);
                            holder.tvDistanceZd.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "中导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackZd.setText(content1 + "+" + content2);
                        entity.setZdlczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getZdlczh_l()) && !TextUtils.isEmpty(entity.getZdlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getZdlczh_r())) - (Float.parseFloat(entity.getZdlczh_l()))));
                            entity.setLength_zd(diff);
                            holder.tvDistanceZd.setVisibility(View.VISIBLE);
                            holder.tvDistanceZd.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // xd uses getSubtractDecimal like sd, but warns only above 50.
        holder.tvFrontXd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "下导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontXd.setText(content1 + "+" + content2);
                        entity.setXdlczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getXdlczh_l()) && !TextUtils.isEmpty(entity.getXdlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getXdlczh_r(), entity.getXdlczh_l())));
                            entity.setLength_xd(diff);
                            holder.tvDistanceXd.setVisibility(View.VISIBLE);
                            holder.tvDistanceXd.setText(diff + "米");
                            // Example: a distance of 50 stays black and 50.5 turns red.
                            if (Double.parseDouble(diff) > 50) {
                                holder.tvDistanceXd.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceXd.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackXd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "下导", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackXd.setText(content1 + "+" + content2);
                        entity.setXdlczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getXdlczh_l()) && !TextUtils.isEmpty(entity.getXdlczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getXdlczh_r(), entity.getXdlczh_l())));
                            entity.setLength_xd(diff);
                            holder.tvDistanceXd.setVisibility(View.VISIBLE);
                            holder.tvDistanceXd.setText(diff + "米");
                            if (Double.parseDouble(diff) > 50) {
                                holder.tvDistanceXd.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceXd.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // yg shares the xd rule, with the warning above 50.
        holder.tvFrontYg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "仰拱", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontYg.setText(content1 + "+" + content2);
                        entity.setYglczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getYglczh_l()) && !TextUtils.isEmpty(entity.getYglczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getYglczh_r(), entity.getYglczh_l())));
                            entity.setLength_yg(diff);
                            holder.tvDistanceYg.setVisibility(View.VISIBLE);
                            holder.tvDistanceYg.setText(diff + "米");
                            if (Double.parseDouble(diff) > 50) {
                                holder.tvDistanceYg.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceYg.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackYg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "仰拱", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackYg.setText(content1 + "+" + content2);
                        entity.setYglczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getYglczh_l()) && !TextUtils.isEmpty(entity.getYglczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getYglczh_r(), entity.getYglczh_l())));
                            entity.setLength_yg(diff);
                            holder.tvDistanceYg.setVisibility(View.VISIBLE);
                            holder.tvDistanceYg.setText(diff + "米");
                            if (Double.parseDouble(diff) > 50) {
                                holder.tvDistanceYg.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceYg.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // ec uses getSubtractDecimal with the lowest warning limit of the four thresholds, 12.
        holder.tvFrontEc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "二衬", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontEc.setText(content1 + "+" + content2);
                        entity.setEclczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getEclczh_l()) && !TextUtils.isEmpty(entity.getEclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getEclczh_r(), entity.getEclczh_l())));
                            entity.setLength_ec(diff);
                            holder.tvDistanceEc.setVisibility(View.VISIBLE);
                            holder.tvDistanceEc.setText(diff + "米");
                            // A distance above 12 turns red; the reset at bind time sets this
                            // colour back to black on the next bind.
                            if (Double.parseDouble(diff) > 12) {
                                holder.tvDistanceEc.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceEc.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackEc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "二衬", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackEc.setText(content1 + "+" + content2);
                        entity.setEclczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getEclczh_l()) && !TextUtils.isEmpty(entity.getEclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs(StringSelfUtils.getSubtractDecimal(entity.getEclczh_r(), entity.getEclczh_l())));
                            entity.setLength_ec(diff);
                            holder.tvDistanceEc.setVisibility(View.VISIBLE);
                            holder.tvDistanceEc.setText(diff + "米");
                            if (Double.parseDouble(diff) > 12) {
                                holder.tvDistanceEc.setTextColor(ContextCompat.getColor(context, R.color.red_normal));
                            } else {
                                holder.tvDistanceEc.setTextColor(ContextCompat.getColor(context, R.color.black));
                            }
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // zpc follows the qdm pattern, with float subtraction and no warning colour.
        holder.tvFrontZpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "整平层", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontZpc.setText(content1 + "+" + content2);
                        entity.setZpclczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getZpclczh_l()) && !TextUtils.isEmpty(entity.getZpclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getZpclczh_r())) - (Float.parseFloat(entity.getZpclczh_l()))));
                            entity.setLength_zpc(diff);
                            holder.tvDistanceZpc.setVisibility(View.VISIBLE);
                            holder.tvDistanceZpc.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        holder.tvBackZpc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "整平层", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackZpc.setText(content1 + "+" + content2);
                        entity.setZpclczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getZpclczh_l()) && !TextUtils.isEmpty(entity.getZpclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getZpclczh_r())) - (Float.parseFloat(entity.getZpclczh_l()))));
                            entity.setLength_zpc(diff);
                            holder.tvDistanceZpc.setVisibility(View.VISIBLE);
                            holder.tvDistanceZpc.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // jc, the last section, also uses float subtraction without a warning colour.
        holder.tvFrontJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "基层", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvFrontJc.setText(content1 + "+" + content2);
                        entity.setJclczh_l(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getJclczh_l()) && !TextUtils.isEmpty(entity.getJclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getJclczh_r())) - (Float.parseFloat(entity.getJclczh_l()))));
                            entity.setLength_jc(diff);
                            holder.tvDistanceJc.setVisibility(View.VISIBLE);
                            holder.tvDistanceJc.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });

        // Back stake of jc: it writes Jclczh_r and shares the distance step with the front
        // handler.
        holder.tvBackJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, data.get(position), "基层", holder);

                ((WorkReportTunnelActivity)context).setSendCallBack(new SendCallBack() {
                    @Override
                    public void sendContent(String content1, String content2) {
                        holder.tvBackJc.setText(content1 + "+" + content2);
                        entity.setJclczh_r(content1 + content2);
                        if (!TextUtils.isEmpty(entity.getJclczh_l()) && !TextUtils.isEmpty(entity.getJclczh_r())) {
                            String diff = StringSelfUtils.formatFloatPointTwo(Math.abs((Float.parseFloat(entity.getJclczh_r())) - (Float.parseFloat(entity.getJclczh_l()))));
                            entity.setLength_jc(diff);
                            holder.tvDistanceJc.setVisibility(View.VISIBLE);
                            // The jc distance is never recoloured here, so its text colour stays
                            // as the layout defines it.
                            holder.tvDistanceJc.setText(diff + "米");
                        }
                    }

                    @Override
                    public void sendListContent(List<String> list1, List<String> list2) {
                    }
                });
            }
        });


    }

    /**
     * Formats a float stake as thousands, a plus sign and the remainder. The integer quotient by
     * 1000 comes first, then the last three integer digits and any decimals of the printed value,
     * passed through StringUtils.judgePoint. Zero returns an empty string rather than "0+".
     */
    private String getValue(float value) {
        // The comparison is exact, so only a true 0 takes the empty branch; tiny nonzero values
        // are still formatted.
        if (value != 0) {
            String newValue = String.valueOf(value);
            // The cast truncates toward zero, so 999.9 gives 0 and keeps its whole printed text as
            // the remainder, while 1500.5 gives 1.
            int qianValue = (int) (value / 1000);
            if (qianValue > 0) {
                if (newValue.contains(".")) {
                    int point = newValue.lastIndexOf(".");
                    // Keeps the three digits before the point and everything after it: "1500.5"
                    // has its point at index 4, so substring(1) yields "500.5".
                    newValue = newValue.substring(point - 3, newValue.length());
                } else {
                    newValue = newValue.substring(newValue.length() - 3, newValue.length());
                }
            }

            return qianValue + "+" + StringUtils.judgePoint(newValue);

        } else {
            return "";
        }
    }

    /**
     * String form of the same formatting, used when rows are bound. Example: "12345.6" gives 12
     * thousands; its point is at index 5, so the remainder is "345.6" and the result is "12+"
     * joined with judgePoint's form of "345.6". Below 1000, as with "850", the quotient is 0 and
     * the text is kept whole, giving "0+" joined with judgePoint's form of "850".
     */
    private String getValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            String newValue = String.valueOf(value);
            // value must be numeric text, or Float.parseFloat throws NumberFormatException.
            int qianValue = (int) (Float.parseFloat(value) / 1000);
            if (qianValue > 0) {
                if (newValue.contains(".")) {
                    int point = newValue.lastIndexOf(".");
                    // The substring starts three characters before the last point, so the
                    // remainder always carries exactly three integer digits when the value is at
                    // least 1000.
                    newValue = newValue.substring(point - 3, newValue.length());
                } else {
                    // Without a point, the remainder is simply the last three characters: "1000"
                    // yields "000".
                    newValue = newValue.substring(newValue.length() - 3, newValue.length());
                }
            }

            // The thousands part is never padded, so 999 yields "0+" before its remainder and
            // 12345 yields "12+" before its remainder.
            return qianValue + "+" + StringUtils.judgePoint(newValue);

        } else {
            // Empty input returns an empty string; onBindViewHolder already checks for empty
            // values before calling this method.
            return "";
        }
    }

    /**
     * Returns the raw direction code that the switch in onBindViewHolder reads.
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Stores the direction code only. Visible rows keep their old prefix until they are bound
     * again, because this setter requests no rebind.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Cid of the most recently bound row, as set in onBindViewHolder; null until a row has been
     * bound.
     */
    public String getCid(){
        return mCid;
    }

    /**
     * Non-static inner class that holds the item views of one row: a top name view and eight
     * sections of seven views each, in the same order as the injector.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name_top)
        TextView tvNameTop;
        @InjectView(R.id.tv_name_qdm)
        TextView tvNameQdm;
        @InjectView(R.id.tv_kline_qdm_front)
        TextView tvKlineQdmFront;
        @InjectView(R.id.tv_kline_qdm_back)
        TextView tvKlineQdmBack;
        @InjectView(R.id.ll_qdm)
        LinearLayout llQdm;
        /**
         * Front and back value views are the click targets in onBindViewHolder. Their text is the
         * placeholder, getValue's formatting, or the "a+b" form set by a callback.
         */
        @InjectView(R.id.tv_front_qdm)
        TextView tvFrontQdm;
        @InjectView(R.id.tv_back_qdm)
        TextView tvBackQdm;
        /**
         * Hidden on each bind unless the record has a stored length, and shown by the callbacks
         * once both stakes are entered.
         */
        @InjectView(R.id.tv_distance_qdm)
        TextView tvDistanceQdm;
        @InjectView(R.id.tv_name_sd)
        TextView tvNameSd;
        @InjectView(R.id.tv_kline_sd_front)
        TextView tvKlineSdFront;
        @InjectView(R.id.tv_kline_sd_back)
        TextView tvKlineSdBack;
        @InjectView(R.id.ll_sd)
        LinearLayout llSd;
        @InjectView(R.id.tv_front_sd)
        TextView tvFrontSd;
        @InjectView(R.id.tv_back_sd)
        TextView tvBackSd;
        @InjectView(R.id.tv_distance_sd)
        TextView tvDistanceSd;
        @InjectView(R.id.tv_name_zd)
        TextView tvNameZd;
        @InjectView(R.id.tv_kline_zd_front)
        TextView tvKlineZdFront;
        @InjectView(R.id.tv_kline_zd_back)
        TextView tvKlineZdBack;
        @InjectView(R.id.ll_zd)
        LinearLayout llZd;
        @InjectView(R.id.tv_front_zd)
        TextView tvFrontZd;
        @InjectView(R.id.tv_back_zd)
        TextView tvBackZd;
        @InjectView(R.id.tv_distance_zd)
        TextView tvDistanceZd;
        @InjectView(R.id.tv_name_xd)
        TextView tvNameXd;
        @InjectView(R.id.tv_kline_xd_front)
        TextView tvKlineXdFront;
        @InjectView(R.id.tv_kline_xd_back)
        TextView tvKlineXdBack;
        @InjectView(R.id.ll_xd)
        LinearLayout llXd;
        @InjectView(R.id.tv_front_xd)
        TextView tvFrontXd;
        @InjectView(R.id.tv_back_xd)
        TextView tvBackXd;
        @InjectView(R.id.tv_distance_xd)
        TextView tvDistanceXd;
        @InjectView(R.id.tv_name_yg)
        TextView tvNameYg;
        @InjectView(R.id.tv_kline_yg_front)
        TextView tvKlineYgFront;
        @InjectView(R.id.tv_kline_yg_back)
        TextView tvKlineYgBack;
        @InjectView(R.id.ll_yg)
        LinearLayout llYg;
        @InjectView(R.id.tv_front_yg)
        TextView tvFrontYg;
        @InjectView(R.id.tv_back_yg)
        TextView tvBackYg;
        @InjectView(R.id.tv_distance_yg)
        TextView tvDistanceYg;
        @InjectView(R.id.tv_name_ec)
        TextView tvNameEc;
        @InjectView(R.id.tv_kline_ec_front)
        TextView tvKlineEcFront;
        @InjectView(R.id.tv_kline_ec_back)
        TextView tvKlineEcBack;
        @InjectView(R.id.ll_ec)
        LinearLayout llEc;
        @InjectView(R.id.tv_front_ec)
        TextView tvFrontEc;
        @InjectView(R.id.tv_back_ec)
        TextView tvBackEc;
        @InjectView(R.id.tv_distance_ec)
        TextView tvDistanceEc;
        @InjectView(R.id.tv_name_zpc)
        TextView tvNameZpc;
        @InjectView(R.id.tv_kline_zpc_front)
        TextView tvKlineZpcFront;
        @InjectView(R.id.tv_kline_zpc_back)
        TextView tvKlineZpcBack;
        @InjectView(R.id.ll_zpc)
        LinearLayout llZpc;
        @InjectView(R.id.tv_front_zpc)
        TextView tvFrontZpc;
        @InjectView(R.id.tv_back_zpc)
        TextView tvBackZpc;
        @InjectView(R.id.tv_distance_zpc)
        TextView tvDistanceZpc;
        @InjectView(R.id.tv_name_jc)
        TextView tvNameJc;
        @InjectView(R.id.tv_kline_jc_front)
        TextView tvKlineJcFront;
        @InjectView(R.id.tv_kline_jc_back)
        TextView tvKlineJcBack;
        @InjectView(R.id.ll_jc)
        LinearLayout llJc;
        @InjectView(R.id.tv_front_jc)
        TextView tvFrontJc;
        @InjectView(R.id.tv_back_jc)
        TextView tvBackJc;
        @InjectView(R.id.tv_distance_jc)
        TextView tvDistanceJc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
