/*
 * Binds the views of AddApplyActivity's layout to its fields and routes clicks to its single
 * onViewClicked handler. inject looks up each view by id from source through the Finder, casts it
 * and stores it on the target. Seven views get a listener that forwards the clicked View: the
 * project and type text views, arrow3 to arrow6, and the submit button. reset clears the same
 * fields, so the activity no longer holds the views after unbinding.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

public class AddApplyActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the description string only
   * feeds that error, so inject must run after the layout is inflated.
   */
  public static void inject(ButterKnife.Finder finder, final AddApplyActivity target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the cast field and the
    // listener refer to the same widget.
    View view;
    view = finder.findRequiredView(source, R.id.tv_prj, "field 'tvPrj' and method 'onViewClicked'");
    target.tvPrj = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passes the clicked View on; onViewClicked picks its branch by view.getId().
          target.onViewClicked(p0);
        }
      });
    // arrow1 and arrow2 get no listener; the activity passes them to the picker dialog together
    // with tvPrj and tvType.
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    // These seven EditText fields are bound without listeners; the activity reads, clears and
    // fills them itself.
    target.tvHtbh = (EditText) finder.findRequiredView(source, R.id.tv_htbh, "field 'tvHtbh'");
    target.tvHtmc = (EditText) finder.findRequiredView(source, R.id.tv_htmc, "field 'tvHtmc'");
    target.tvWfdwmc = (EditText) finder.findRequiredView(source, R.id.tv_wfdwmc, "field 'tvWfdwmc'");
    target.tvWffzr = (EditText) finder.findRequiredView(source, R.id.tv_wffzr, "field 'tvWffzr'");
    target.tvDfdwmc = (EditText) finder.findRequiredView(source, R.id.tv_dfdwmc, "field 'tvDfdwmc'");
    target.tvDffzr = (EditText) finder.findRequiredView(source, R.id.tv_dffzr, "field 'tvDffzr'");
    target.tvRemark = (EditText) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    // Here the arrows, not the text fields beside them, are the click targets that open the
    // pickers for tvWfdwmc, tvWffzr, tvDfdwmc and tvDffzr.
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3' and method 'onViewClicked'");
    target.arrow3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow4, "field 'arrow4' and method 'onViewClicked'");
    target.arrow4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow5, "field 'arrow5' and method 'onViewClicked'");
    target.arrow5 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow6, "field 'arrow6' and method 'onViewClicked'");
    target.arrow6 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.imagePicker = (ImagePickerView) finder.findRequiredView(source, R.id.image_picker, "field 'imagePicker'");
    // The submit button is only wired to the handler and never stored, so it has no field and
    // nothing to clear in reset.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned; a field added to inject must be added here too, or the
   * activity keeps a stale view reference.
   */
  public static void reset(AddApplyActivity target) {
    target.tvPrj = null;
    target.arrow1 = null;
    target.tvType = null;
    target.arrow2 = null;
    target.tvHtbh = null;
    target.tvHtmc = null;
    target.tvWfdwmc = null;
    target.tvWffzr = null;
    target.tvDfdwmc = null;
    target.tvDffzr = null;
    target.tvRemark = null;
    target.arrow3 = null;
    target.arrow4 = null;
    target.arrow5 = null;
    target.arrow6 = null;
    target.imagePicker = null;
  }
}
