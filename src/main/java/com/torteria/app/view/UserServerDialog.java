/*
 * Shows a consent dialog whose text highlights two clickable ranges in blue. The dialog reports
 * the user's choice, accept or decline, to an optional IDialogClick listener and then closes
 * itself.
 */
package com.torteria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.torteria.app.R;

public class UserServerDialog extends Dialog implements View.OnClickListener {


    TextView txtNoConfirm;
    TextView txtConfirm;
    TextView txtContent;

    /**
     * Optional. When it is unset, the buttons still dismiss the dialog but report nothing.
     */
    public void setIclick(IDialogClick iclick) {
        this.iclick = iclick;
    }

    private IDialogClick iclick;

    public UserServerDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.mContext = context;
    }

    Context mContext;

    /**
     * Uses the CommonDialog style. Unlike the other constructor, it does not assign mContext.
     */
    public UserServerDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_server_dialog);

        //根据id在布局中找到控件对象
        initView();
    }

    /**
     * This must run after setContentView, because findViewById searches the inflated layout.
     */
    private void initView() {
        txtNoConfirm = findViewById(R.id.txtNoConfirm);
        txtContent = findViewById(R.id.txtContent);
        txtConfirm = findViewById(R.id.txtConfirm);
        txtNoConfirm.setOnClickListener(this);
        txtConfirm.setOnClickListener(this);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };

        // Span offsets count UTF-16 characters in this exact string. Editing the text shifts the
        // ranges that get highlighted.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意 并接受全部条款后开始使用我们的产品和 服务。");
        // 49-55 为《用户协议》，56-62 为《隐私政策》
        style.setSpan(userAgreementSpan, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyPolicySpan, 56, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Two separate colour span objects are needed. Setting the same span object again moves it
        // rather than adding a second range.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#487cb2"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#487cb2"));
        style.setSpan(colorSpan, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan2, 56, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //使TextView中的链接文字可点击
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setText(style);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtConfirm:
                if (iclick != null) {
                    iclick.onConfirm(true);
                }
                dismiss();
                break;
            case R.id.txtNoConfirm:
                if (iclick != null) {
                    iclick.onConfirm(false);
                }
                dismiss();
                break;

            default:
                break;

        }
    }


    /**
     * Receives true when the user confirms and false when the user declines.
     */
    public interface IDialogClick {
        void onConfirm(boolean isSure);
    }


}
