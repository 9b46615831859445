/*
 * Hosts the six child sections of one report page and turns their rows into a QiaoLiangEntity. The
 * caller hands in code lists and a direction through setBhlistBean, and optionally a previously
 * saved entity through setModifyData for editing. initView looks up the five QlPartsFragment
 * children and the QlPzFragment by id, and setBhLists pushes titles, code lists, saved rows and
 * the direction into them. getQiaoLiang later reads each child's rows back and validates them
 * section by section. It returns null, after a toast, at the first section that fails.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.QiaoLiangEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.base.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class QiaoLiangFragment extends LazyLoadFragment {
    /**
     * Code lists per section, supplied by setBhlistBean. They must be set before initView runs,
     * because setBhLists dereferences this bean for logging and for every getter.
     */
    private ReportUnitProjectEntity.ListBean.BhlistBean bhlistBean;
    private QlPartsFragment zjFragment,ctFragment,dzFragment,
    glFragment,jlFragment;
    private QlPzFragment pzFragment;
    private Fragment currentFragment = new Fragment();
    private FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * Previously saved entity when editing, null for a new report. It is also the fallback for any
     * parts section whose RecyclerView is null when getQiaoLiang runs.
     */
    private QiaoLiangEntity qiaoliang = null;
    /**
     * Passed unchanged to QlPzFragment.setDirection.
     */
    private int direction;


    @Override
    protected void initView() {
        Log.i("tag","initView()");
        // Children are looked up in the child fragment manager by id. Each cast requires the
        // fragment at that id to be of the matching type.
        fm = getChildFragmentManager();
        zjFragment =  (QlPartsFragment) fm.findFragmentById(R.id.frag_zhuangji);
        ctFragment =  (QlPartsFragment) fm.findFragmentById(R.id.frag_chengtai);
        dzFragment =  (QlPartsFragment) fm.findFragmentById(R.id.frag_dunzhu);
        glFragment =  (QlPartsFragment) fm.findFragmentById(R.id.frag_gailiang);
        jlFragment =  (QlPartsFragment) fm.findFragmentById(R.id.frag_jialiang);
        pzFragment = (QlPzFragment) fm.findFragmentById(R.id.frag_puzhuang);
        setBhLists();
    }

    private void setBhLists() {
        Log.i("tag","setBhLists()*********"+bhlistBean.toString());
        // Only when editing are the saved rows pushed. QlPartsFragment.setModifyList hands them
        // straight to its adapter, so each child's adapter must already exist at this point.
        if (qiaoliang != null){//修改
            zjFragment.setModifyList(qiaoliang.getZj());
            dzFragment.setModifyList(qiaoliang.getDz());
            ctFragment.setModifyList(qiaoliang.getCt());
            glFragment.setModifyList(qiaoliang.getGl());
            jlFragment.setModifyList(qiaoliang.getJl());
            pzFragment.setModifyList(qiaoliang.getPz());
        }
        zjFragment.setTitleName("桩基");
        ctFragment.setTitleName("承台");
        dzFragment.setTitleName("墩柱");
        glFragment.setTitleName("盖梁");
        jlFragment.setTitleName("架梁");

        zjFragment.setBhList(bhlistBean.getZjbh());
        ctFragment.setBhList(bhlistBean.getCtbh());
        dzFragment.setBhList(bhlistBean.getDzbh());
        glFragment.setBhList(bhlistBean.getGlbh());
        jlFragment.setBhList(bhlistBean.getJlbh());
        // For the QlPzFragment child, this call is also what hands its stored rows to the adapter,
        // so it has to come after setModifyList.
        pzFragment.setDirection(direction);
    }

    public void setModifyData(QiaoLiangEntity qiaoliang){
        this.qiaoliang = qiaoliang;
    }

    /**
     * Stores the code lists and direction. If isLoad from the base class is true, the children are
     * refreshed at once; otherwise the values wait for initView's call to setBhLists.
     */
    public void setBhlistBean(ReportUnitProjectEntity.ListBean.BhlistBean bhlistBean,int direction) {
        Log.i("tag","setBhlistBean()");
        this.bhlistBean = bhlistBean;
        this.direction = direction;
        if (isLoad){
            Log.i("tag","upDatePage()");
            setBhLists();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_report_page_qiaoliang;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

  /**
   * Builds a new entity from the five parts sections in fixed order, then the pz section. For each
   * parts section, a null RecyclerView keeps the saved list when editing, or an empty list
   * otherwise. A code column that is partly blank shows a toast and returns null. Otherwise the
   * rows read, possibly none, are stored. Once a section fails, later sections are not checked.
   */
  public QiaoLiangEntity getQiaoLiang(){
      QiaoLiangEntity qiaoLiang = new QiaoLiangEntity();
      RecyclerView zjList = zjFragment.getReportData();
      if (zjList == null){
          if (qiaoliang != null){
              qiaoLiang.setZj(qiaoliang.getZj());
          }else{
              qiaoLiang.setZj(new ArrayList<PartsEntity>());
          }
      }else{
          List<PartsEntity> zjLists = getPartList(zjList);
          if (zjLists == null){
              showToastMeassge("桩基编号不能为空");
              return null;
          }else{
              qiaoLiang.setZj(zjLists);
          }
      }
      RecyclerView ctList = ctFragment.getReportData();
      if (ctList == null){
          if (qiaoliang != null){
              qiaoLiang.setCt(qiaoliang.getCt());
          }else{
              qiaoLiang.setCt(new ArrayList<PartsEntity>());
          }
      }else{
          List<PartsEntity> ctLists = getPartList(ctList);
          if (ctLists == null){
              showToastMeassge("承台编号不能为空");
              return  null;
          }else{
              qiaoLiang.setCt(ctLists);
          }
      }
      RecyclerView dzList = dzFragment.getReportData();
      if (dzList == null){
          if (qiaoliang != null){
              qiaoLiang.setDz(qiaoliang.getDz());
          }else{
              qiaoLiang.setDz(new ArrayList<PartsEntity>());
          }
      }else{
          List<PartsEntity> dzLists = getPartList(dzList);
          if (dzLists == null){
              showToastMeassge("墩柱编号不能为空");
              return null;
          }else{
              qiaoLiang.setDz(dzLists);
          }
      }
      RecyclerView glList = glFragment.getReportData();
      if (glList == null){
          if (qiaoliang != null){
              qiaoLiang.setGl(qiaoliang.getGl());
          }else{
              qiaoLiang.setGl(new ArrayList<PartsEntity>());
          }
      }else{
          List<PartsEntity> glLists = getPartList(glList);
          if (glLists == null){
              showToastMeassge("盖梁编号不能为空");
              return null;
          }else{
              qiaoLiang.setGl(glLists);
          }
          }
      RecyclerView jlList = jlFragment.getReportData();
      if (jlList == null){
          if (qiaoliang != null){
              qiaoLiang.setJl(qiaoliang.getJl());
          }else{
              qiaoLiang.setJl(new ArrayList<PartsEntity>());
          }
      }else{
          List<PartsEntity> jlLists = getPartList(jlList);
          if (jlLists == null){
              showToastMeassge("架梁编号不能为空");
              return null;
          }else{
              qiaoLiang.setJl(jlLists);
          }
      }
      // QlPzFragment validates on its own and shows its own toast before any null return, so no
      // message is shown here.
      List<PartsFloatEntity> pzParts = pzFragment.getReportData();
      if (pzParts == null){
          return null;
      }else{
          Log.i("tag","pz="+pzParts.toString());
          qiaoLiang.setPz(pzParts);
      }
      return qiaoLiang;
  }

    /**
     * Maps the state from checkDatasIsReport to a result: 0 reads every row, 1 gives null so the
     * caller can reject the section, and 2 gives an empty list. Example: three rows with one blank
     * code give num 1, state 1, null. Three blank rows give state 2 and an empty list.
     */
    private List<PartsEntity> getPartList(RecyclerView rv) {
            List<PartsEntity> parts = new ArrayList<>();
            switch (checkDatasIsReport(rv)) {
                //0-没有空的编号，1-有部分空部分有值，直接提示，2-全为空
                case 0:
                    parts = getReportDatas(rv);
                    break;
                case 1:
                    parts = null;
                    break;
                case 2:
                    parts = new ArrayList<>();
                    break;

            }
            return parts;
        }
    /**
     * 检测输入的编号是否为空
     *
     * @param rv
     * @return 0-没有空的编号，1-有部分空部分有值，2-全为空
     */
    private int checkDatasIsReport(RecyclerView rv) {
        // Counts the row views attached to the RecyclerView, not the adapter's data. With zero
        // rows, num and count are both 0, so the result is 0 and getReportDatas returns an empty
        // list.
        int count = rv.getChildCount();
        int num = 0;
        for (int i = 0; i < count; i++) {
            View view = rv.getChildAt(i);
            TextView tvCode = (TextView) view.findViewById(R.id.tv_parts_code);
            String code = tvCode.getText().toString();
            // A row counts as blank when its code text is empty or still the literal "请选择".
            if (TextUtils.isEmpty(code) || TextUtils.equals(code, "请选择")) {
                num++;
            }
        }
        int resState = 0;
        if (num != 0) {
            if (num < count) {
                resState = 1;
            } else if (num == count) {
                resState = 2;
            }
        }
        return resState;
    }

    private List<PartsEntity> getReportDatas(RecyclerView rv) {
        int rvCount = rv.getChildCount();
        List<PartsEntity> entityList = new ArrayList<>();
        for (int i = 0; i < rvCount; i++) {
            View view = rv.getChildAt(i);
            TextView tvCode = (TextView) view.findViewById(R.id.tv_parts_code);
            String code = tvCode.getText().toString();
            TextView tvState = (TextView) view.findViewById(R.id.tv_part_state);
            String state = tvState.getText().toString();
            // Only the exact text "已完成" records 1; any other state text, including an empty one,
            // records 0.
            int reportState = state.equals("已完成") ? 1 : 0;
            PartsEntity entity = new PartsEntity();
            entity.setBhdata(code);
            entity.setNum(reportState);
            entityList.add(entity);
        }
        return entityList;

    }

}
