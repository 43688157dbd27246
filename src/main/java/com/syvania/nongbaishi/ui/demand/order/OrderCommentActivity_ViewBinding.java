/*
 * Connects OrderCommentActivity's annotated fields to the views found in a source view, and routes
 * clicks on the back icon, the option icon and the submit view to the activity's onClick. The
 * views of those three listeners are kept so unbind can detach them. Unbind also nulls every bound
 * field and then the target, after which a second call throws.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.widget.SuperTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View headerBackView;
    private View headerOptionView;
    private View commentView;

    public OrderCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and castView then checks
        // the view's type; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        headerBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handed
        // back to the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_header_option, "field 'mIvHeaderOption' and method 'onClick'");
        target.mIvHeaderOption = Utils.castView(view, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        headerOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvHeaderOption = Utils.findRequiredViewAsType(source, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGvImg'", GridView.class);
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The submit view is cast to SuperTextView, so the layout must declare that type at
        // tv_comment.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onClick'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", SuperTextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mTvRating'", MaterialRatingBar.class);
        target.mTvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'mTvCommentDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mEtContent = null;
        target.mGvImg = null;
        target.mLayoutComment = null;
        target.mTvName = null;
        target.mTvComment = null;
        target.mTvRating = null;
        target.mTvCommentDesc = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the activity.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerOptionView.setOnClickListener(null);
        headerOptionView = null;
        commentView.setOnClickListener(null);
        commentView = null;

        this.target = null;
    }
}
