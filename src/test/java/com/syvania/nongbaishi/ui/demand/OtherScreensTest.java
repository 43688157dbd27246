package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogButton;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogText;
import static com.syvania.nongbaishi.ui.demand.DemandUi.next;
import static com.syvania.nongbaishi.ui.demand.DemandUi.open;
import static com.syvania.nongbaishi.ui.demand.DemandUi.pickPhoto;
import static com.syvania.nongbaishi.ui.demand.DemandUi.system;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The demand side's smaller screens: customer service, contact form, order add-ons, attachments, notices. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    @Test
    public void customerServiceOpensLessonsOnlineServiceAndThePhone() {
        CustomerActivity hub = open(CustomerActivity.class);
        click(hub, R.id.layout_lesson);
        Intent lesson = next("the lessons");
        assertEquals("佰事学堂", lesson.getStringExtra("param_title"));
        assertTrue(lesson.getStringExtra("param_url").startsWith("https://") && lesson.getStringExtra("param_url").contains("client/nbs-school"));
        click(hub, R.id.layout_online);
        Intent online = next("online service");
        assertEquals(WebViewActivity.class.getName(), online.getComponent().getClassName());
        assertTrue(online.getStringExtra("param_url").startsWith("https://") && online.getStringExtra("param_url").contains("client/service-center"));
        click(hub, R.id.layout_phone);
        assertEquals("tel:", system(Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void theContactFormAsksForQqWechatAndEmail() {
        ContactActivity contact = open(ContactActivity.class);
        click(contact, R.id.tv_save);
        assertEquals("请输入您的qq号", toast());
        contact.mEtInoutQq.setText("10001");
        click(contact, R.id.tv_save);
        assertEquals("请输入您的微信号", toast());
        contact.mEtInputWechat.setText("wx1");
        click(contact, R.id.tv_save);
        assertEquals("请输入您的邮箱", toast());
        contact.mEtInputEmail.setText("a@b.cn");
        click(contact, R.id.tv_save);
        assertEquals("保存成功", toast());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void orderAddOnsToggleAndBothButtonsShowTheOrderPlaced() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOtherInfoActivity.class).putExtra("demand_id", "7");
        OrderOtherInfoActivity addOns = open(intent);
        click(addOns, R.id.tv_baoxian_status);
        click(addOns, R.id.tv_jianli_status);
        click(addOns, R.id.tv_jianli_status);
        assertEquals("已加入", addOns.mTvBaoxianStatus.getText().toString());
        assertEquals("未加入", addOns.mTvJingrongStatus.getText().toString());
        assertEquals("未加入", addOns.mTvJianliStatus.getText().toString());
        click(addOns, R.id.tv_header_option);
        assertTrue(next("the agreement").getStringExtra("param_url").contains("agreement?key=third"));

        click(addOns, R.id.tv_skip);
        assertEquals("已下单", dialogText());
        dialogButton(R.id.tv_dialog_right);
        Intent invite = next("the supplier list");
        assertEquals(ConstractorListActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("7", invite.getStringExtra("demand_id"));
        click(addOns, R.id.tv_next);
        dialogButton(R.id.tv_dialog_left);
        assertEquals(MyOrderActivity.class.getName(), next("my orders").getComponent().getClassName());
        assertTrue(addOns.isFinishing());
    }

    @Test
    public void attachmentsAreUploadedAndReturnedAsPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.signIn("13800041051");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadImgActivity.class).putExtra("pictures", "a.jpg");
        UploadImgActivity upload = open(intent);
        assertEquals(2, upload.mGvImg.getAdapter().getCount());
        click(upload.mGvImg.getAdapter().getView(1, null, upload.mGvImg).findViewById(R.id.iv_content));
        pickPhoto(upload);
        until("the uploaded attachment", () -> upload.mGvImg.getAdapter().getCount() == 3);
        click(upload, R.id.iv_header_back);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        String pictures = shadowOf(upload).getResultIntent().getStringExtra("pictures");
        assertTrue(pictures, pictures.matches("a\\.jpg,img_\\d+\\.jpg"));
    }

    @Test
    public void theNoticeAndHeaderOnlyScreensShowWhatTheirCodeSets() {
        NotifyOfferActivity notice = open(NotifyOfferActivity.class);
        assertEquals("新商家邀请", notice.mTvNotifyTitle.getText().toString());
        assertEquals("您有一个新的邀请，快来报价哦", notice.mTvNotifyContent.getText().toString());
        click(notice, R.id.view_close);
        assertTrue(notice.isFinishing());
        WorkTypeActivity workType = open(WorkTypeActivity.class);
        assertEquals("", workType.mTvHeaderTitle.getText().toString());
        click(workType, R.id.iv_header_back);
        assertTrue(workType.isFinishing());
        PublicManageActivity charity = open(PublicManageActivity.class);
        click(charity, R.id.iv_header_back);
        assertTrue(charity.isFinishing());
    }
}
