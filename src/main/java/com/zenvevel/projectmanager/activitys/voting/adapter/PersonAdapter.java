/*
 * Builds a two-level picker of users grouped by PersonEntity. Each group row shows its name with a
 * "(selected / total)" count, a select-all icon, an expand arrow, and a nested RecyclerView driven
 * by ChildAdapter over the group's own user list. Selection lives in the UserBean and PersonEntity
 * flags, not in views. Child taps flip a user flag and call back here to recount the header, while
 * the group icon sets every user at once and refreshes the child list. On each bind, the expand
 * flag decides whether the nested list is shown.
 */
package com.zenvevel.projectmanager.activitys.voting.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.listener.OnItemClickListener1;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.util.List;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> implements OnItemClickListener1<PersonEntity.UserBean> {

    private List<PersonEntity> mData;
    private Context mContext;

    public PersonAdapter(List<PersonEntity> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_person_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String objectName = mData.get(position).getObjectName();

        // With 3 users, 1 of them selected, the header reads "Name  (1 / 3)".
        holder.tvProject.setText(objectName+"  (" + getSelected(mData.get(position).getUser()) + " / " + mData.get(position).getUser().size()+")");

        // A new layout manager and ChildAdapter are made on every bind, so the nested list always
        // points at the group bound to this row. Nested scrolling is turned off for the inner
        // list.
        holder.childView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.childView.setNestedScrollingEnabled(false);
        final ChildAdapter childAdapter = new ChildAdapter(mContext, mData.get(position).getUser(), new OnItemClickListener1<PersonEntity.UserBean>() {
            @Override
            public void onItemClick(int childPosition, PersonEntity.UserBean data) {
                List<PersonEntity.UserBean> list = mData.get(position).getUser();
                // This runs after ChildAdapter has flipped the user's flag, so the count is
                // current. With 0 of 3, selectedAll is cleared and approval_05 is shown. With 2 of
                // 3, approval_06 is shown and selectedAll stays false. With 3 of 3, selectedAll is
                // set true.
                int selected = getSelected(list);
                if (selected == 0) {
                    mData.get(position).setSelectedAll(false);
                    holder.ivGroup.setImageResource(R.mipmap.approval_05);
                } else{
                    mData.get(position).setSelectedAll(selected == list.size());
                    holder.ivGroup.setImageResource(R.mipmap.approval_06);
                }
                holder.tvProject.setText(mData.get(position).getObjectName() + "  ("  + getSelected(list) + " / " + list.size() + ")");
            }
        });
        holder.childView.setAdapter(childAdapter);

        // Visibility and the arrow follow the stored expand flag, so a recycled row does not keep
        // another group's state.
        if (mData.get(position).isExpand()) {
            holder.childView.setVisibility(View.VISIBLE);
            holder.ivArrow.setImageResource(R.mipmap.approval_08);
        }else{
            holder.childView.setVisibility(View.GONE);
            holder.ivArrow.setImageResource(R.mipmap.approval_02);
        }
        //显示或隐藏子视图
        holder.layoutGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads the child list's current visibility and stores the opposite in
                // the expand flag with the matching arrow. It then hands the view to
                // HiddenAnimUtils to toggle.
                if (holder.childView.getVisibility() == View.VISIBLE) {
                    //hide
                    holder.ivArrow.setImageResource(R.mipmap.approval_02);
                    mData.get(position).setExpand(false);
                } else {
                    //show
                    holder.ivArrow.setImageResource(R.mipmap.approval_08);
                    mData.get(position).setExpand(true);
                }
                HiddenAnimUtils.newInstance(mContext, holder.childView).toggle();
            }
        });

        // Only selectedAll chooses the group icon here, so a partly selected group is drawn with
        // approval_05 after a rebind.
        if (mData.get(position).isSelectedAll()) {
            holder.ivGroup.setImageResource(R.mipmap.approval_06);
        }else{
            holder.ivGroup.setImageResource(R.mipmap.approval_05);
        }

        //是否全选
        holder.ivGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PersonEntity.UserBean> list = mData.get(position).getUser();
                String count = "";
                // Deselecting writes "0" into the header, and selecting writes the user count.
                // Both set every UserBean flag through selectAll, and the child list is then
                // refreshed so its icons follow.
                if (mData.get(position).isSelectedAll()) {
                    //取消全选
                    mData.get(position).setSelectedAll(false);
                    count = "0";
                    selectAll(false, list);
                    holder.ivGroup.setImageResource(R.mipmap.approval_05);
                } else {
                    //全选
                    mData.get(position).setSelectedAll(true);
                    selectAll(true, list);
                    count = mData.get(position).getUser().size() + "";
                    holder.ivGroup.setImageResource(R.mipmap.approval_06);
                }
                holder.tvProject.setText(mData.get(position).getObjectName()+"  ("+count+" / "+list.size()+")");
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 全选或取消全选
     * @param all
     * @param list
     * @return
     */
    private List<PersonEntity.UserBean> selectAll(boolean all, List<PersonEntity.UserBean> list) {
        // A null or empty list is left untouched; otherwise every user's flag is set to all. The
        // same list is returned.
        if (list != null && list.size() > 0) {
            if (all) {
                for (int i =0; i < list.size(); i++) {
                    list.get(i).setSelected(true);
                }
            } else {
                for (int i =0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
            }
        }
        return list;
    }

    /**
     * 获取子项已选的数量
     * @param list
     * @return
     */
    private int getSelected(List<PersonEntity.UserBean> list) {
        // Counts users whose selected flag is set; an empty list gives 0.
        int count = 0;
        for (int i= 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * This callback does nothing. Child clicks are handled by the listener built per group in
     * onBindViewHolder.
     */
    @Override
    public void onItemClick(int position, PersonEntity.UserBean data) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGroup, ivArrow;
        TextView tvProject, tvVoted;
        LinearLayout layoutGroup;
        RecyclerView childView;

        public ViewHolder(View view) {
            super(view);
            ivGroup = (ImageView) view.findViewById(R.id.iv_group);
            tvProject = (TextView) view.findViewById(R.id.tv_project);
            tvVoted = (TextView) view.findViewById(R.id.tv_voted_number);
            ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
            layoutGroup = (LinearLayout) view.findViewById(R.id.layout_group);
            childView = (RecyclerView) view.findViewById(R.id.list_child);
        }
    }
}
