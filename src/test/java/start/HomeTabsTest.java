/*
 * Robolectric tests that drive the home screen against a local BackendServer and check both what
 * the screens show and what the app sends. Before each test a fresh backend is started and a
 * HomeActivity is opened as the owner through AppStart; after each test the current backend is
 * stopped. A test taps a view, takes the intent that tap started with AppStart.nextStarted, opens
 * it with AppStart.open when the next screen matters, and reads request bodies back from
 * backend.lastBody by endpoint name. The tap helpers turn shortcut taps into started intents, and
 * assertOpens checks which screen each one targets.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import account.AccountManager;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.home.activity.PolicyDetailActivity;
import com.valtatra.sipps.business.home.activity.PolicyListActivity;
import com.valtatra.sipps.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.sipps.business.house.activity.HouseWuyeActivity;
import com.valtatra.sipps.business.house.activity.YezhuUnionActivity;
import com.valtatra.sipps.business.message.activity.MessageActivity;
import com.valtatra.sipps.business.message.activity.MessageDetailActivity;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.personal.activity.PersonWxzjActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateCommunityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.config.FileServer;
import user.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its tabs, the home tab's content and shortcuts, policies, park news, web pages and messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private BackendServer backend;
    private HomeActivity home;

    @Before
    public void openHomeAsTheOwner() throws Exception {
        // The backend is started before the home screen is opened, so the requests that screen
        // makes on opening have a server to answer them.
        backend = BackendServer.start();
        home = AppStart.homeAs(AppStart.theOwner());
    }

    /**
     * Stops the field's current value, which also covers a backend that a test swapped in.
     */
    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void communityTabListsTheOwnersProjectsAndCountsThemInTheTitle() throws Exception {
        // Switching tabs loads the fragment's data asynchronously, so the test waits before it
        // asserts.
        home.findViewById(R.id.community_rb).performClick();
        AppStart.idle(300);
        assertEquals(2, home.communityFragment.getProjectList().size());
        assertTrue(home.communityFragment.isVisible());
        // The title's count is the project list size checked above: two projects give the text
        // with 2 in it.
        assertTrue(AppStart.allTexts(home.titleBar).contains("小区（2个）"));
    }

    @Test
    public void voteTabShowsThePendingDecisionsAndOpensThem() throws Exception {
        home.findViewById(R.id.vote_rb).performClick();
        AppStart.idle(300);
        View tab = home.voteFragment.getView();
        // The pending count text is built from the backend's answer; here it must read 3 items.
        assertEquals("待表决 3 项", ((TextView) tab.findViewById(R.id.vote_decision_num)).getText().toString());
        tab.findViewById(R.id.vote_decision_layout).performClick();
        // Comparing class names is enough, because the started intent names its target component
        // by class.
        assertEquals(DecisionsActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheBannerThePolicyPreviewsAndTheBadges() throws Exception {
        View tab = home.homeFragment.getView();
        // The banner's page count comes from the adapter of the view pager inside the
        // RollPagerView; the fixture gives two pages.
        assertEquals(2, ((RollPagerView) tab.findViewById(R.id.roll_pager_view)).getViewPager().getAdapter().getCount());
        String policies = AppStart.allTexts(tab.findViewById(R.id.policy_guide_rv));
        assertTrue(policies, policies.contains("关于小区电梯年度检修的通知") && policies.contains("住宅专项维修资金使用管理办法"));
        View survey = tab.findViewById(R.id.public_survey_layout);
        // The survey's badge has no id of its own, so it is found as the child at index 1 of the
        // survey layout's parent; reordering that layout breaks this lookup.
        assertEquals("1", ((TextView) ((ViewGroup) survey.getParent()).getChildAt(1)).getText().toString());
        assertEquals("3", ((TextView) tab.findViewById(R.id.tv_decisions_unread_count)).getText().toString());
        // The message badge on the home screen counts two messages.
        assertEquals("2", home.messageBadge.getText().toString());
    }

    @Test
    public void shortcutsOpenTheirScreensAfterTheProjectIsPickedAndAreGatedForTenantsAndGuests() throws Exception {
        // The survey, decision and repair-fund shortcuts start their screen straight away, while
        // the other four first ask for a project, which is why they go through
        // tapAndPickTheSecondProject.
        assertOpens(InvestigationRateCommunityActivity.class, tap(R.id.public_survey_layout));
        assertOpens(HouseSheBeiSheShiActivity.class, tapAndPickTheSecondProject(R.id.repair_txt));
        assertOpens(HouseWuyeActivity.class, tapAndPickTheSecondProject(R.id.wuye_manage_txt));
        assertOpens(YezhuUnionActivity.class, tapAndPickTheSecondProject(R.id.yeweihui_txt));
        assertOpens(SuggestionActivity.class, tapAndPickTheSecondProject(R.id.changyi_txt));
        assertOpens(DecisionsActivity.class, tap(R.id.yezhu_decision_txt));
        assertOpens(PersonWxzjActivity.class, tap(R.id.repair_fund_txt));

        // A user with ownerState 0 and tenantState 1 is saved, so the owner-only shortcuts now
        // lead to the certification hint instead of their screens.
        UserInfo tenant = AppStart.theOwner();
        tenant.setOwnerState(0);
        tenant.setTenantState(1);
        AccountManager.getInstance().saveUserInfo(tenant);
        assertOpens(PersonRenZhengTiShiActivity.class, tap(R.id.yezhu_decision_txt));
        assertOpens(PersonRenZhengTiShiActivity.class, tap(R.id.repair_fund_txt));

        // With no user saved, even a project-asking shortcut starts the not-logged-in screen
        // directly; it is tapped with tap because no project dialog appears.
        AccountManager.getInstance().clearUser();
        assertOpens(NotLoginActivity.class, tap(R.id.repair_txt));
    }

    @Test
    public void policyListFiltersByTypeAndTrimmedKeywordAndOpensTheDetailAndThePdfAttachment() throws Exception {
        // Starts on the policy list reached from the home tab's more link.
        PolicyListActivity list = (PolicyListActivity) AppStart.open(tap(R.id.more_policy_guide_txt));
        list.typeText.performClick();
        ((ListView) list.filterPopup.getContentView()).performItemClick(null, 2, 2);
        // Item position 2 of the type popup chooses the notice type, which the request carries as
        // policyType "2" and the type label shows afterwards.
        AppStart.idle(300);
        // The keyword is typed with spaces on both sides; the request must carry it trimmed.
        list.searchEdit.setText("  电梯 ");
        list.searchImage.performClick();
        AppStart.idle(300);
        // lastBody returns the most recent body sent to the named endpoint, so this is the search
        // sent after both the filter and the keyword were set.
        String sent = backend.lastBody("SmPolicyRecordAppList");
        assertTrue(sent, sent.contains("\"keyword\":\"电梯\"") && sent.contains("\"policyType\":\"2\""));
        assertEquals("通知公告", list.typeText.getText().toString());

        RecyclerView rows = list.dataRecyclerView;
        // The first row is the elevator notice; its detail screen shows the theme and loads the
        // content into a WebView with loadDataWithBaseURL.
        rows.getChildAt(0).performClick();
        PolicyDetailActivity detail = (PolicyDetailActivity) AppStart.open(AppStart.nextStarted());
        assertEquals("关于小区电梯年度检修的通知", detail.themeText.getText().toString());
        assertTrue(shadowOf(detail.contentWebView).getLastLoadDataWithBaseURL().data.contains("预计两天"));

        // The second row's attachment button opens a list of attachments instead of the detail.
        rows.getChildAt(1).findViewById(R.id.check_isvisable).performClick();
        Activity attachments = AppStart.open(AppStart.nextStarted());
        ((RecyclerView) attachments.findViewById(R.id.decisions_related_list)).getChildAt(0).performClick();
        Intent pdf = AppStart.nextStarted();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF screen gets the attachment server's URL joined with the file path as its uri
        // extra.
        assertEquals(FileServer.ATTACHMENT.getUrl() + "/files/policy102.pdf", pdf.getStringExtra("uri"));
    }

    @Test
    public void tappingTheFirstBannerPageListsTheParkNewsAndOpensAnArticle() throws Exception {
        RollPagerView banner = home.homeFragment.getView().findViewById(R.id.roll_pager_view);
        // Both events share the down time so they form one gesture.
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // An up 50 ms after a down at the same point, x 10 and y 10, is a plain tap on the current
        // banner page, not a swipe or a long press; the first page is current right after the home
        // screen opens.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity news = AppStart.open(AppStart.nextStarted());
        RecyclerView articles = news.findViewById(R.id.park_news_list);
        assertTrue(AppStart.allTexts(articles).contains("园区举办冬季消防安全演练"));
        // The second article opens the in-app web page screen with the fixed title and the web URL
        // the fixture gives for it.
        articles.getChildAt(1).performClick();
        Intent article = AppStart.nextStarted();
        assertEquals(HtmlActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("头条详情", article.getStringExtra("title"));
        assertEquals("about:blank", article.getStringExtra("webUrl"));
    }

    @Test
    public void visitorPageCarriesTheAccountAndThePdfScreenLoadsTheDocumentInItsViewer() throws Exception {
        HtmlActivity visitors = (HtmlActivity) AppStart.open(tap(R.id.visitors_txt));
        String page = shadowOf(visitors.webView).getLastLoadedUrl();
        // The visitor page URL carries tableId=0 and the owner's phone as userCode.
        assertTrue(page, page.contains("/txzh5/#/pages/visitor/index?tableId=0&userCode=13800000000"));

        String document = FileServer.ATTACHMENT.getUrl() + "/files/policy102.pdf";
        // PdfLoaderActivity.start is called directly with the home activity as context instead of
        // through a tap.
        PdfLoaderActivity.start(home, document, "政策公告材料");
        PdfLoaderActivity pdf = (PdfLoaderActivity) AppStart.open(AppStart.nextStarted());
        // The PDF screen loads the bundled PDFLoader.html asset with the document URL appended
        // after the question mark.
        assertEquals("file:///android_asset/pdf/PDFLoader.html?" + document, shadowOf(pdf.webView).getLastLoadedUrl());
    }

    @Test
    public void messagesAreSearchedOpenedAndTheChosenOneDeleted() throws Exception {
        // The message container on the home activity opens the message list.
        home.messageContainer.performClick();
        MessageActivity messages = (MessageActivity) AppStart.open(AppStart.nextStarted());
        assertTrue(AppStart.allTexts(messages.messageListView).contains("业主大会投票提醒"));
        // The search keyword is sent trimmed, as on the policy list.
        messages.searchEdit.setText(" 投票  ");
        messages.searchImage.performClick();
        AppStart.idle(300);
        assertTrue(backend.lastBody("SmCommonMessageAppList").contains("\"keyword\":\"投票\""));

        // The first message has id 201, which the detail screen receives as a long extra.
        messages.messageListView.performItemClick(null, 0, 0);
        Intent opened = AppStart.nextStarted();
        assertEquals(201L, opened.getLongExtra(MessageDetailActivity.EXTRA_MSG_ID, 0));
        MessageDetailActivity detail = (MessageDetailActivity) AppStart.open(opened);
        assertEquals("您提交的房屋认证已审核通过。", detail.contentTxt.getText().toString());

        // The delete icon in the title bar switches the list into selection mode.
        AppStart.withIcon(messages.titleBar, R.mipmap.ic_del_1).performClick();
        // Deleting with nothing selected only shows a toast; assertNull confirms no delete request
        // was sent.
        messages.deleteText.performClick();
        AppStart.idle(100);
        assertEquals("请选择消息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("SmCommonMessageAppDelete"));
        // Selecting the item at position 1 marks message 202, which the delete request sends in
        // its idArr array.
        messages.messageListView.performItemClick(null, 1, 1);
        messages.deleteText.performClick();
        AppStart.idle(300);
        assertTrue(backend.lastBody("SmCommonMessageAppDelete").contains("\"idArr\":[202]"));
    }

    @Test
    public void aSearchAnsweredWithoutAListShowsNoMessages() throws Exception {
        // The default backend is replaced by one whose answer to this keyword search has a state
        // and page numbers but no list field.
        backend.stop();
        backend = AppStart.backendAnswering("EstateManagement/version/1/app/SmCommonMessageAppList.keyword=停水.json",
                "{\"state\":\"ok\",\"totalPage\":1,\"pageNumber\":1}");
        home.messageContainer.performClick();
        MessageActivity messages = (MessageActivity) AppStart.open(AppStart.nextStarted());
        messages.searchEdit.setText("停水");
        messages.searchImage.performClick();
        AppStart.idle(300);
        // Without a list in the answer, the screen shows its empty layout.
        assertEquals(View.VISIBLE, messages.noDataLayout.getVisibility());
    }

    /** Taps a shortcut of the home tab and returns the screen it starts. */
    private Intent tap(int shortcutId) throws Exception {
        // nextStarted takes the intent that this click started.
        home.homeFragment.getView().findViewById(shortcutId).performClick();
        return AppStart.nextStarted();
    }

    /** Taps a shortcut of the home tab, picks the owner's second project in the dialog it shows and returns the screen it starts. */
    private Intent tapAndPickTheSecondProject(int shortcutId) throws Exception {
        home.homeFragment.getView().findViewById(shortcutId).performClick();
        // The project dialog appears only after the user's projects are loaded, so the test waits
        // before it looks for the dialog.
        AppStart.idle(300);
        AlertDialog projects = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no project was asked", projects != null && projects.isShowing());
        // Item 1 is the second of the owner's two projects.
        shadowOf(projects).clickOnItem(1);
        Intent started = AppStart.nextStarted();
        // toUri(0) writes each extra as a key=value pair ended by a semicolon, so "=PJ0002;"
        // matches an extra whose value is exactly the second project's code, whatever the key.
        assertTrue(started.toUri(0), started.toUri(0).contains("=PJ0002;"));
        return started;
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent started) {
        // Fails with both class names shown when the intent targets another screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
