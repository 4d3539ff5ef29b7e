/*
 * Robolectric tests that drive the home screen's repair-fund and community tabs as the saved
 * owner, clicking through each screen a user would reach. A fresh BackendServer is started before
 * the home screen is built and is stopped after each test. Each step taps a view, builds the
 * activity from the last started Intent with AppStart.open, and then checks two things: the JSON
 * body that screen last posted to a named endpoint, read with backend.lastBody, and the texts the
 * new screen shows. The helpers row and text read a RecyclerView row by adapter position and read
 * a TextView's text by id.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import backend.BackendServer;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.house.activity.HouseRepairDetailActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import user.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair-fund tab and the estate's screens from the community tab: detail, budget, property company, committee, notices, repair-fund situation. */
@RunWith(RobolectricTestRunner.class)
public class RepairFundAndEstateTest {

    /**
     * A new server for each test. lastBody(name) gives the body of the latest request to that
     * endpoint, so each check reads the request made by the screen just opened.
     */
    private BackendServer backend;
    /**
     * Built by AppStart.homeAs for the owner's UserInfo. Its repairFragment and communityFragment
     * fields are read directly to reach their lists and buttons.
     */
    private HomeActivity home;

    @Before
    public void openHomeAsTheOwner() throws Exception {
        backend = BackendServer.start();
        home = AppStart.homeAs(AppStart.theOwner());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void repairFundTabOpensAnAccountAndItsTransactionAndOffersAnUnverifiedOwnerTheCertifications() throws Exception {
        home.findViewById(R.id.repair_rb).performClick();
        // The idle time lets the tab's list request finish before its first row is read.
        AppStart.idle(500);
        home.repairFragment.recyclerView.getChildAt(0).findViewById(R.id.wxzj_list_parent).performClick();
        // nextStarted returns the Intent the app last started, and open builds and shows that
        // activity, so every screen change in these tests is two calls.
        Activity account = AppStart.open(AppStart.nextStarted());
        // Requests are checked by substring of the JSON body, so the order of fields in the
        // request does not matter.
        assertTrue(backend.lastBody("TransactionDetailInfoList").contains("\"accountNo\":\"WX2026000101\""));
        assertEquals("12,580.50", text(account, R.id.szmx_zhye));
        // Position 1 is the second transaction, which is why the detail request below carries
        // TX002 and not the first row's code.
        row(account, R.id.rvList, 1).performClick();
        Activity transaction = AppStart.open(AppStart.nextStarted());
        assertTrue(backend.lastBody("TransactionDetailInfo").contains("\"transactionEcode\":\"TX002\""));
        assertEquals("维修支出", text(transaction, R.id.szmx_type));
        assertEquals("电梯更换钢丝绳", text(transaction, R.id.szmx_xixiang));

        // The saved user is rewritten with ownerState 0. Switching to the home tab and back makes
        // the repair tab show again under that user, and it then shows the tip view and the
        // verification button.
        UserInfo unverified = AppStart.theOwner();
        unverified.setOwnerState(0);
        AccountManager.getInstance().saveUserInfo(unverified);
        home.findViewById(R.id.home_rb).performClick();
        AppStart.idle(100);
        home.findViewById(R.id.repair_rb).performClick();
        AppStart.idle(300);
        assertEquals(View.VISIBLE, home.repairFragment.tishiView.getVisibility());
        home.repairFragment.renZhengButton.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Confirming before any choice only shows a toast. The assertNull below proves that no
        // activity was queued.
        choice.findViewById(R.id.renzheng_conform_btn).performClick();
        assertEquals("请选择认证方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After the owner option is chosen, the same confirm button starts the owner verification
        // screen.
        choice.findViewById(R.id.yzrz_radio_btn).performClick();
        choice.findViewById(R.id.renzheng_conform_btn).performClick();
        assertEquals(RenZhengYeZhuActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aProjectShowsItsDetailItsBuildingAndATransactionOfItsBudget() throws Exception {
        // The same project row view is reused after each screen opens, because the home activity
        // and its list stay in place.
        View project = firstProjectOfTheCommunityTab();
        project.findViewById(R.id.houseXqqk).performClick();
        Activity detail = AppStart.open(AppStart.nextStarted());
        // The detail request carries the project's tableId, 101, and tapping its first building
        // row then asks for building 201.
        assertTrue(backend.lastBody("EmpjProjectInfoAppDetail").contains("\"tableId\":101"));
        assertEquals("翠苑一区", text(detail, R.id.house_name));
        assertEquals("2008", text(detail, R.id.house_jznf));
        row(detail, R.id.rvList, 0).performClick();
        Activity building = AppStart.open(AppStart.nextStarted());
        assertTrue(backend.lastBody("EmpjBuildInfoAppDetail").contains("\"tableId\":201"));
        assertEquals("文三路188号1幢", text(building, R.id.houseZhuangGabh));

        project.findViewById(R.id.houseSzqk).performClick();
        Activity budget = AppStart.open(AppStart.nextStarted());
        // The budget request is keyed by the project code, not by the tableId used for the detail
        // screen.
        assertTrue(backend.lastBody("EmpjProjectbudgetDetailList").contains("\"projectCode\":\"PJ0001\""));
        assertEquals("36,800.00", text(budget, R.id.szmx_sy));
        // Row 1 of the budget list is expected to open transaction TX102.
        row(budget, R.id.rvList, 1).performClick();
        Activity transaction = AppStart.open(AppStart.nextStarted());
        assertTrue(backend.lastBody("TransactionDetailInfo").contains("\"transactionEcode\":\"TX102\""));
        assertEquals("支出", text(transaction, R.id.szmx_type));
    }

    @Test
    public void thePropertyCompanyShowsItsFieldsCallsItsStaffAndOpensItsContract() throws Exception {
        // With CALL_PHONE granted, confirming the call dialog starts ACTION_CALL directly instead
        // of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View project = firstProjectOfTheCommunityTab();
        project.findViewById(R.id.houseWy).performClick();
        Activity company = AppStart.open(AppStart.nextStarted());
        assertEquals("绿城物业服务有限公司", text(company, R.id.wuye_name_txt));
        assertEquals("0571-88880000", text(company, R.id.wuye_tell_txt));
        assertEquals("20281231", text(company, R.id.service_end_time_txt));

        company.findViewById(R.id.wuye_service_txt).performClick();
        Activity staff = AppStart.open(AppStart.nextStarted());
        // The staff list is requested by the company code of the company screen just shown.
        assertTrue(backend.lastBody("EmmpQualifiedMemberAppList").contains("\"companyeCode\":\"COMP00003\""));
        // The call icon of the second staff row is tapped, and the dialog must show that member's
        // number.
        row(staff, R.id.data_rv, 1).findViewById(R.id.call_click).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13800000002", ((TextView) call.findViewById(R.id.content)).getText().toString());
        call.findViewById(R.id.button2).performClick();
        Intent dial = AppStart.nextStarted();
        // The dial Intent's data is a tel: URI built from the number shown in the dialog, for
        // example tel:13800000002.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());

        company.findViewById(R.id.wuye_contract_txt).performClick();
        Activity contracts = AppStart.open(AppStart.nextStarted());
        row(contracts, R.id.decisions_related_list, 0).performClick();
        Intent pdf = AppStart.nextStarted();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The contract's URI is resolved against the BackendServer's base URL, so the expected
        // value is built with server.url and not written out as a fixed string.
        assertEquals(backend.server.url("/contract.pdf").toString(), pdf.getStringExtra("uri"));

        ((ViewGroup) project.getParent()).getChildAt(1).findViewById(R.id.houseWy).performClick();
        // The second project row of the community list opens a company with no contracts. Tapping
        // its contract row then only shows a toast, and the assertNull proves nothing was started.
        Activity noContracts = AppStart.open(AppStart.nextStarted());
        noContracts.findViewById(R.id.wuye_contract_txt).performClick();
        AppStart.idle(100);
        assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theOwnersCommitteeShowsItsMembersAndItsFilingDocument() throws Exception {
        // Each estate screen is reached from the same first project row, using a different button
        // on it.
        firstProjectOfTheCommunityTab().findViewById(R.id.houseYwh).performClick();
        Activity committee = AppStart.open(AppStart.nextStarted());
        assertEquals("翠苑一区业主委员会", text(committee, R.id.union_name_txt));
        assertEquals("2020-05-01", text(committee, R.id.register_time_txt));
        assertEquals("7", text(committee, R.id.member_num_txt));

        committee.findViewById(R.id.union_member_txt).performClick();
        Activity members = AppStart.open(AppStart.nextStarted());
        // The member list is requested by the association code of the committee shown.
        assertTrue(backend.lastBody("EmmpHomeownersAppList").contains("\"associationCode\":\"UPOA00003\""));
        // allTexts joins every text in the row, so name, state and title are checked without
        // naming each view id.
        String resigned = AppStart.allTexts(row(members, R.id.data_rv, 1));
        assertTrue(resigned, resigned.contains("钱红") && resigned.contains("辞职") && resigned.contains("职务：副主任"));

        committee.findViewById(R.id.union_record_txt).performClick();
        Intent pdf = AppStart.nextStarted();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The filing document's path is joined to the server's base URL, and the title extra names
        // the PDF screen.
        assertEquals(backend.server.url("/O_ass_0001").toString(), pdf.getStringExtra("uri"));
        assertEquals("业委会备案", pdf.getStringExtra("title"));
    }

    @Test
    public void estateNoticesAreSearchedByAKeywordAndOpenTheTappedNotice() throws Exception {
        firstProjectOfTheCommunityTab().findViewById(R.id.houseXqgg).performClick();
        Activity notices = AppStart.open(AppStart.nextStarted());
        // The search icon is found inside the title bar by its drawable, because no separate id is
        // used for it here.
        AppStart.withIcon(notices.findViewById(R.id.title_base), R.mipmap.ic_search_1).performClick();
        ((EditText) notices.findViewById(R.id.search_edt)).setText(" 电梯 ");
        notices.findViewById(R.id.search_img).performClick();
        AppStart.idle(500);
        String asked = backend.lastBody("SmUserProjectMessageList");
        // The keyword is typed with a space on each side but is sent without them, so the search
        // trims its input before the request.
        assertTrue(asked, asked.contains("\"projecteCode\":\"PJ0001\"") && asked.contains("\"keyword\":\"电梯\""));

        row(notices, R.id.data_rv, 0).performClick();
        Activity notice = AppStart.open(AppStart.nextStarted());
        // Tapping the first result asks for that notice by its tableId, 401.
        assertTrue(backend.lastBody("SmUserProjectMessageDetail").contains("\"tableId\":401"));
        assertEquals("关于电梯年检的通知", text(notice, R.id.theme_txt));
        assertEquals("2026/12/01", text(notice, R.id.time_txt));
    }

    @Test
    public void theRepairFundSituationOpensAThirdPartysContractAndListsTheRelatedMaterials() throws Exception {
        // as the repair list's row starts it (HouseRepairNoteActivity)
        HouseRepairDetailActivity.start(RuntimeEnvironment.getApplication(), "WX0001");
        // The detail screen is started the way the repair list starts it, with the repair code
        // WX0001. Tapping its repair-fund row opens the situation screen.
        AppStart.open(AppStart.nextStarted()).findViewById(R.id.wxzj_Linear).performClick();
        Activity situation = AppStart.open(AppStart.nextStarted());
        assertEquals("1幢电梯维修预算方案", text(situation, R.id.house_repair_wxzj_ysfamc));

        situation.findViewById(R.id.dsfjgqk_linear).performClick();
        Activity thirdParties = AppStart.open(AppStart.nextStarted());
        // The third-party list is requested with the confirm code taken from the situation data.
        assertTrue(backend.lastBody("MtplMaintainPlanConMecList").contains("\"confirmEcode\":\"SWGL000165577\""));
        View supervisor = row(thirdParties, R.id.rvList, 0);
        assertEquals("监理机构：杭州建设监理有限公司", ((TextView) supervisor.findViewById(R.id.item_disanfang_title)).getText().toString());
        supervisor.findViewById(R.id.item_disanfang_readht).performClick();
        Intent pdf = AppStart.nextStarted();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The contract link is the attachments endpoint on the BackendServer, with the file's uuid
        // in the query string.
        assertEquals(backend.server.url("/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=uuid-ht-0001").toString(),
                pdf.getStringExtra("uri"));

        // The situation screen stays usable after other screens open, so its materials row can
        // still be tapped here.
        situation.findViewById(R.id.xgcl_linear).performClick();
        Activity materials = AppStart.open(AppStart.nextStarted());
        String asked = backend.lastBody("MtplSmAttachmentsAppList");
        // The materials request carries both the device code and the final plan code.
        assertTrue(asked, asked.contains("\"deviceCode\":\"EQ0001\"") && asked.contains("\"finalPlanEcode\":\"JS0001\""));
        String report = AppStart.allTexts(row(materials, R.id.rvList, 1));
        assertTrue(report, report.contains("验收报告") && report.contains("FJ0002"));
    }

    /**
     * Switches to the community tab and waits for its list. getChildAt counts laid-out children,
     * so index 0 is the first row on screen.
     */
    private View firstProjectOfTheCommunityTab() throws Exception {
        home.findViewById(R.id.community_rb).performClick();
        AppStart.idle(300);
        return home.communityFragment.recyclerView.getChildAt(0);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would throw here. The tests ask only for rows near the top.
     */
    private static View row(Activity screen, int listId, int position) {
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
