/*
 * Connects CQiyeAuthActivity's view fields and click handling to its inflated layout, following
 * Butter Knife's Unbinder contract. The constructor finds each view by id in source and casts it
 * into the matching target field. For the eight clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those eight views are kept in private
 * fields so unbind can detach their listeners later. unbind may run only once: it clears every
 * target field, removes the listeners and drops the target reference.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvania.nongbaishi.R;

public class CQiyeAuthActivity_ViewBinding<T extends CQiyeAuthActivity> implements Unbinder {
    /**
     * Held until unbind sets it to null; a second unbind then finds null and throws.
     */
    protected T target;

    /**
     * Each of these eight fields keeps one clickable view, so unbind can still remove its listener
     * after the target's own fields have been cleared.
     */
    private View view2131230942;

    private View view2131231409;

    private View view2131231534;

    private View view2131231535;

    private View view2131231536;

    private View view2131230921;

    private View view2131230950;

    private View view2131230949;

    public CQiyeAuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a listener. Views without a listener are found
        // and cast in one step with findRequiredViewAsType.
        View view;
        // findRequiredView throws an IllegalStateException quoting this description if the id is
        // missing from source, so every bound id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'mIvHeaderBack' and method 'onClick'");
        // castView checks the found view's type and, on a mismatch, fails with the same
        // description.
        target.mIvHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'mIvHeaderBack'", ImageView.class);
        view2131230942 = view;
        // DebouncingOnClickListener ignores clicks that arrive after a handled click until the
        // main thread re-enables it, so a quick double tap reaches onClick once. The same wrapper
        // is used for all eight clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The option icon is bound but gets no listener; only the option text submits.
        target.mIvHeaderOption = Utils.findRequiredViewAsType(source, R.id.iv_header_option, "field 'mIvHeaderOption'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_header_option, "field 'mTvHeaderOption' and method 'onClick'");
        target.mTvHeaderOption = Utils.castView(view, R.id.tv_header_option, "field 'mTvHeaderOption'", TextView.class);
        view2131231409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title, the header layout and the edit fields are plain lookups with no click
        // handling.
        target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtCompanyNum = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'mEtCompanyNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tushi1, "field 'mTvTushi1' and method 'onClick'");
        target.mTvTushi1 = Utils.castView(view, R.id.tv_tushi1, "field 'mTvTushi1'", TextView.class);
        view2131231534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBusinessAccountName = Utils.findRequiredViewAsType(source, R.id.et_business_account_name, "field 'mEtBusinessAccountName'", EditText.class);
        target.mEtBusinessAccountNo = Utils.findRequiredViewAsType(source, R.id.et_business_account_no, "field 'mEtBusinessAccountNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tushi2, "field 'mTvTushi2' and method 'onClick'");
        target.mTvTushi2 = Utils.castView(view, R.id.tv_tushi2, "field 'mTvTushi2'", TextView.class);
        view2131231535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBusinessAccountBank = Utils.findRequiredViewAsType(source, R.id.et_business_account_bank, "field 'mEtBusinessAccountBank'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tushi3, "field 'mTvTushi3' and method 'onClick'");
        target.mTvTushi3 = Utils.castView(view, R.id.tv_tushi3, "field 'mTvTushi3'", TextView.class);
        view2131231536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three image slots forward to onClick, where their id decides which type is set
        // before the picker opens.
        view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'mIvBusinessLicence' and method 'onClick'");
        target.mIvBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'mIvBusinessLicence'", ImageView.class);
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront' and method 'onClick'");
        target.mIvIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'", ImageView.class);
        view2131230950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'mIvIdCardBack' and method 'onClick'");
        target.mIvIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
        view2131230949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity uses mLayoutAuth as the anchor for centring the photo popup.
        target.mLayoutAuth = Utils.findRequiredViewAsType(source, R.id.layout_auth, "field 'mLayoutAuth'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local variable lets the null check and all the clearing below use a single
        // read of this.target.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views from the activity; any activity code that touches
        // them afterwards gets null.
        target.mIvHeaderBack = null;
        target.mIvHeaderOption = null;
        target.mTvHeaderOption = null;
        target.mTvHeaderTitle = null;
        target.mLayoutHeader = null;
        target.mEtCompanyName = null;
        target.mEtCompanyNum = null;
        target.mTvTushi1 = null;
        target.mEtBusinessAccountName = null;
        target.mEtBusinessAccountNo = null;
        target.mTvTushi2 = null;
        target.mEtBusinessAccountBank = null;
        target.mTvTushi3 = null;
        target.mIvBusinessLicence = null;
        target.mIvIdCardFront = null;
        target.mIvIdCardBack = null;
        target.mLayoutAuth = null;

        // Removing each stored view's listener also drops that listener's reference to target; the
        // view reference itself is cleared next.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131231409.setOnClickListener(null);
        view2131231409 = null;
        view2131231534.setOnClickListener(null);
        view2131231534 = null;
        view2131231535.setOnClickListener(null);
        view2131231535 = null;
        view2131231536.setOnClickListener(null);
        view2131231536 = null;
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230950.setOnClickListener(null);
        view2131230950 = null;
        view2131230949.setOnClickListener(null);
        view2131230949 = null;

        // Clearing the target marks the binding as used up for the guard at the top.
        this.target = null;
    }
}
