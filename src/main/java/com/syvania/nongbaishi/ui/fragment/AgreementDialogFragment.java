/*
 * Shows the user agreement, a local HTML page, in a full-screen dialog and passes the user's
 * choice to a registered listener. Key presses are swallowed, so the back key cannot close it, and
 * links in the page open as separate WebViewActivity screens rather than inside the dialog.
 */
package com.syvania.nongbaishi.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.common.WebViewActivity;

public class AgreementDialogFragment extends DialogFragment implements View.OnClickListener {
	private WebView web_content;
	private TextView tv_agreement_ok;
	private TextView tv_disagree;
	/**
	 * When null, tapping either button does nothing and the dialog stays open.
	 */
	private OnAgreementAgreeListener onAgreementAgreeListener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_agreement, null);
		//创建dialog
		final Dialog dialog = new Dialog(getActivity(), R.style.dialog_fullscreen);
		dialog.setContentView(rootView);
		// setStatusBarColor exists only from API 21, and the window may be null, so both are
		// checked first.
		if (Build.VERSION.SDK_INT >= 21 && dialog.getWindow() != null) {
			dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.black_overlay));
		}
		web_content = (WebView) rootView.findViewById(R.id.web_content);
		tv_agreement_ok = (TextView) rootView.findViewById(R.id.tv_agreement_ok);
		tv_disagree = (TextView) rootView.findViewById(R.id.tv_disagree);

		tv_agreement_ok.setOnClickListener(this);
		tv_disagree.setOnClickListener(this);

		web_content.loadUrl("file:///android_asset/user_agreement.html");
		web_content.setWebViewClient(new MyWebViewClient());

		// Returning true for every key keeps back from cancelling the dialog, which forces an
		// explicit choice.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				//屏蔽返回键
				return true;
			}
		});
		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_agreement_ok) {
			if (onAgreementAgreeListener != null) {
				onAgreementAgreeListener.onAgree();
				// Dismissed only after the listener has been told the result.
				dismiss();
			}
		} else if (v.getId() == R.id.tv_disagree) {
			if (onAgreementAgreeListener != null) {
				onAgreementAgreeListener.onDisagree();
				dismiss();
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("nbs://user_agree")) {
				Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
				webViewIntent.putExtra("param_url", "http://app.agreement-host.example/client/agreement?key=register");
				webViewIntent.putExtra("param_title", "用户服务协议");
				startActivity(webViewIntent);
			} else if (url.startsWith("nbs://person_private")) {
				Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
				webViewIntent.putExtra("param_url", "http://app.agreement-host.example/client/agreement?key=privacy_policy");
				webViewIntent.putExtra("param_title", "个人信息保护及隐私政策");
				startActivity(webViewIntent);
			}
			// Always true, so this WebView never leaves the local agreement page.
			return true;
		}
	}

	public void setOnAgreementAgreeListener(OnAgreementAgreeListener onAgreementAgreeListener) {
		this.onAgreementAgreeListener = onAgreementAgreeListener;
	}

	/**
	 * One method is called per button tap, right before dismissal.
	 */
	public interface OnAgreementAgreeListener {
		void onAgree();
		void onDisagree();
	}
}
