/*
 * Binds the institution detail screen's ten views to the activity's fields and sends clicks on the
 * file name, the detail button and the send button to the activity's single onViewClicked handler,
 * which tells them apart by view id. Each lookup goes through the Finder's required-view check, so
 * a layout missing one of these ids fails with the quoted field or method description. reset
 * clears the same ten fields once the views are released.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class InstitutionDetailAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.institution.InstitutionDetailAty target, Object source) {
    target.baseTitle = (TextView) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvResource = (TextView) finder.findRequiredView(source, R.id.tv_resource, "field 'tvResource'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvSummary = (TextView) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvCommentNumber = (TextView) finder.findRequiredView(source, R.id.tv_comment_number, "field 'tvCommentNumber'");
    target.etComment = (EditText) finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    View view;
    // One lookup serves both purposes: the file name view is stored in its field and also made
    // clickable, so tapping the name starts the file action.
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName' and method 'onViewClicked'");
    target.tvFileName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutFile = (LinearLayout) finder.findRequiredView(source, R.id.layout_file, "field 'layoutFile'");
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The detail and send buttons get listeners but no fields, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.activitys.institution.InstitutionDetailAty target) {
    target.baseTitle = null;
    target.tvName = null;
    target.tvResource = null;
    target.tvType = null;
    target.tvSummary = null;
    target.tvCommentNumber = null;
    target.etComment = null;
    target.tvFileName = null;
    target.layoutFile = null;
    target.listView = null;
  }
}
