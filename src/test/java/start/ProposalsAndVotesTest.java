/*
 * Drives the proposal and voting screens under Robolectric against a stub backend, checking both
 * what the screens show and the request bodies the backend records. Each test opens a screen
 * through AppStart.open, plays user input on its views, and reads the last body posted to a named
 * endpoint with backend.lastBody, which is null while that endpoint has not been called. Screens
 * started for a result are built and run by hand in returnFrom and pickSubType, which then deliver
 * their result back to the caller. Setup logs in the owner and starts a fresh backend before every
 * test; tests needing other answers stop it and store a replacement in the same field, so teardown
 * stops whichever one is current.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import backend.BackendServer;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.activity.ResponseDetailActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionDetailActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.sipps.business.vote.activity.ElectionActivity;
import com.valtatra.sipps.business.vote.activity.ElectionResultActivity;
import com.valtatra.sipps.business.vote.activity.GoToElectionActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateCommunityActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateSignActivity;
import com.valtatra.sipps.business.vote.model.ElectionModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.fragment.BaseLazyFragment;
import app.suggestion2.AttachSignFragment;
import app.util2.PermissionChecker;
import app.vote.investigation.ElectionListFragment;
import app.vote.investigation.InvestigationListFragment;
import app.vote.investigation.SurveyListFragment;
import ui.adapter.FragmentListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Proposals and votes: my proposals and responses, making and withdrawing a proposal, elections and surveys. */
@RunWith(RobolectricTestRunner.class)
public class ProposalsAndVotesTest {

    /**
     * Relative path, resolved against the test's working directory; data appends the endpoint and
     * ".json", so data("MtplElectionAppList") reads this folder's MtplElectionAppList.json.
     */
    private static final String DATA = "stubs/server/data/EstateManagement/version/1/app/";

    /**
     * Current stub backend; reassigned by tests that swap in one with different answers, and
     * stopped by stopBackend whichever instance it holds.
     */
    private BackendServer backend;

    /**
     * Saving the owner's user info before any screen opens makes every screen in the test run as
     * that logged-in owner.
     */
    @Before
    public void startBackendAndLogInAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
    }

    /**
     * JUnit runs this after each test, failing ones included, so a backend does not outlive its
     * test.
     */
    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * The picker's confirmed default must reach both the end-date field and the SmSuggestSaveBasic
     * body in the same yyyy-MM-dd form.
     */
    @Test
    public void aPickedEndDateIsTheEndDateTheProposalSends() throws Exception {
        // as SuggestionActivity's create button starts it (SuggestionContentActivity.launchForResult)
        SuggestionContentActivity screen = AppStart.open(new Intent(app(), SuggestionContentActivity.class).putExtra("eCode", "PJ0001"));
        // Page 0 of the step pager is the writing step; its fragment's view must already exist,
        // otherwise getView returns null and the lookups below fail.
        View page = ((FragmentListAdapter) screen.stepPager.getAdapter()).getItem(0).getView();
        pickSubType(screen, page, "增设电动车充电桩", "地库出口增设两个充电桩");

        TextView endTime = page.findViewById(R.id.end_time_txt);
        endTime.performClick();
        // The picker has no id used here, so it is taken as the latest shown dialog and confirmed
        // by finding the button with that exact text.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        click(picker.getWindow().getDecorView(), "确定");
        // Confirming without scrolling keeps the preselected day, expected to be tomorrow: on the
        // 5th the field shows the 6th, and on a month's last day Calendar.add rolls into the next
        // month.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String picked = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertEquals(picked, endTime.getText().toString());

        // Next only asks for confirmation; the basic info is posted after the AlertDialog's
        // positive button, hence the 500 ms idle before the body is read.
        page.findViewById(R.id.next_step_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle(500);
        // The JSON fragment is matched literally, so field name, quoting and date format must all
        // agree with what the screen sends.
        assertTrue(backend.lastBody("SmSuggestSaveBasic").contains("\"endDate\":\"" + picked + "\""));
    }

    /**
     * Walks from the house list to the survey screen and checks that a finished survey offers its
     * results and opens them read-only on their first page.
     */
    @Test
    public void anEndedSurveyUnlocksItsResultsOnTheServerClock() throws Exception {
        // as the home tab's survey entry starts the house list (InvestigationRateCommunityActivity.start)
        Activity houses = AppStart.open(new Intent(app(), InvestigationRateCommunityActivity.class));
        ((RecyclerView) houses.findViewById(R.id.inves_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        InvestigationActivity surveys = AppStart.open(AppStart.nextStarted());
        // Idling lets the survey lists load before tab 1, the finished surveys, is selected.
        AppStart.idle(1000);
        surveys.segmentTab.getChildAt(1).performClick();
        AppStart.idle(500);

        // Pages are taken from the pager adapter by index, so index 1 must stay the finished list.
        InvestigationListFragment done = (InvestigationListFragment) surveys.getPagerAdapter().getPages().get(1);
        View row = done.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小区绿化改造意见征集", ((TextView) row.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("调查结果", ((TextView) row.findViewById(R.id.tv_investigation_result)).getText().toString());
        View results = row.findViewById(R.id.ll_investigation_result);
        assertTrue(results.isClickable());
        results.performClick();
        Intent next = AppStart.nextStarted();
        assertEquals(InvestigationRateActivity.class.getName(), next.getComponent().getClassName());
        // view_result tells the rate screen to show results instead of questions; the false
        // default makes a missing extra fail here.
        assertTrue(next.getBooleanExtra("view_result", false));
        InvestigationRateActivity rate = AppStart.open(next);
        // Fragments are read in the order the support fragment manager holds them; only the first
        // may be visible while results are shown.
        List<Fragment> pages = rate.getSupportFragmentManager().getFragments();
        assertFalse("the results open on their first page only", pages.get(0).isHidden());
        assertTrue(pages.get(1).isHidden());
    }

    /**
     * Each tab must list only its own items, and a tapped row must open the matching detail with
     * that row's id in the request.
     */
    @Test
    public void myProposalsAndMyResponsesShowTheirOwnLists() throws Exception {
        // as the home tab's proposal entry starts it (SuggestionActivity.start)
        SuggestionActivity screen = AppStart.open(new Intent(app(), SuggestionActivity.class).putExtra("code", "PJ0001"));
        // allTexts gathers the list's text, so contains checks presence in any row, not in a given
        // one.
        String proposals = AppStart.allTexts(listOf(screen.contentFragment));
        assertTrue(proposals.contains("增设电动车充电桩"));
        assertFalse(proposals.contains("地下车库增设照明"));
        tapRow(listOf(screen.contentFragment), 0);
        Activity proposal = AppStart.open(AppStart.nextStarted());
        // Tapping row 0 must send its tableId 101 in the detail request before the detail shows
        // its title and response count.
        assertTrue(backend.lastBody("SmSuggestDetail").contains("\"tableId\":101"));
        assertEquals("增设电动车充电桩", text(proposal, R.id.title_txt));
        assertEquals("3", text(proposal, R.id.response_count_txt));

        // Tab 1 switches to the responses fragment; 300 ms idle lets its list fill before it is
        // read.
        screen.tabLayout.getChildAt(1).performClick();
        AppStart.idle(300);
        String responses = AppStart.allTexts(listOf(screen.responseFragment));
        assertTrue(responses.contains("地下车库增设照明"));
        assertFalse(responses.contains("增设电动车充电桩"));
        tapRow(listOf(screen.responseFragment), 0);
        Activity response = AppStart.open(AppStart.nextStarted());
        assertTrue(backend.lastBody("SmSuggestResponseDetail").contains("\"tableId\":201"));
        assertEquals("张三", text(response, R.id.launcher_name_txt));
    }

    /**
     * Runs the three creation steps, write, attach and sign, then face check, checking the request
     * each step sends.
     */
    @Test
    public void aNewProposalIsSavedWithItsAttachmentAndSignatureAndConfirmedByTheFaceCheck() throws Exception {
        // Permissions are granted before the screen opens so the camera and signature steps are
        // not stopped by a permission request.
        grantCameraAndStorage();
        // as SuggestionActivity's create button starts it (SuggestionContentActivity.launchForResult)
        SuggestionContentActivity screen = AppStart.open(new Intent(app(), SuggestionContentActivity.class).putExtra("eCode", "PJ0001"));
        View write = ((FragmentListAdapter) screen.stepPager.getAdapter()).getItem(0).getView();
        write.findViewById(R.id.launcher_house_txt).performClick();
        Dialog houses = ShadowDialog.getLatestDialog();
        // Dragging to the end selects the last house, shown as 2幢1单元202室 and later sent as
        // resourcCode R0002.
        dragToLast(withClass(houses.getWindow().getDecorView(), WheelView.class));
        click(houses.getWindow().getDecorView(), "确定");
        assertEquals("2幢1单元202室", text(write, R.id.launcher_house_txt));
        pickSubType(screen, write, "增设电动车充电桩", "地库出口增设两个充电桩");
        write.findViewById(R.id.next_step_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle(500);
        String basic = backend.lastBody("SmSuggestSaveBasic");
        assertTrue(basic, basic.contains("\"resourcCode\":\"R0002\"") && basic.contains("\"dtlInfo\":\"地库出口增设两个充电桩\""));

        AttachSignFragment attach = screen.stepOneFragment;
        // Tapping the first attachment slot opens a chooser whose xiangji entry starts the camera
        // for a result.
        attach.attachRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 40x30 JPEG is written at the path the fragment handed to the camera before the result
        // arrives, since the delivered result carries no data intent and the photo exists only as
        // that file.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(attach.cameraImagePath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Signing runs through returnFrom; nextButton then posts the attachment with its extension
        // and the signature, which is only checked to be present, not for content.
        returnFrom(screen, attach.signView, ProposalsAndVotesTest::signOnPad);
        attach.nextButton.performClick();
        AppStart.idle(500);
        String attached = backend.lastBody("SmSuggestSaveAttach");
        assertTrue(attached, attached.contains("\"tableId\":103") && attached.contains("\"fileExt\":\".jpg\"")
                && attached.contains("\"homeownerSign\":\""));

        // The face check screen is returned from with no action on it; the caller then posts
        // SmUserLivingAttestation with livingType suggestSubmit and shows the submission dialog.
        returnFrom(screen, screen.stepTwoFragment.goButton, check -> { });
        String face = backend.lastBody("SmUserLivingAttestation");
        assertTrue(face, face.contains("\"livingType\":\"suggestSubmit\"") && face.contains("\"tableId\":103"));
        assertEquals("您的倡议已成功提交审核，请耐心等待审核结果！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_dialog_content));
    }

    @Test
    public void withdrawingAProposalOrAResponseNeedsAReasonAndIsConfirmedByFaceOrPassword() throws Exception {
        // The replacement answers the suggestRevoke face check with an error; the response
        // withdrawal below meets it, while the proposal withdrawal checks with suggestAfRevoke
        // instead.
        backend.stop();
        backend = AppStart.backendAnswering("EstateManagement/version/1/app/SmUserLivingAttestation.livingType=suggestRevoke.json",
                "{\"state\":\"error\",\"info\":\"人脸识别未通过\"}");
        grantCameraAndStorage();
        // as a row of my proposals starts it (SuggestionDetailActivity.launchFromFragment)
        Activity proposal = AppStart.open(new Intent(app(), SuggestionDetailActivity.class).putExtra("id", 101L));
        proposal.findViewById(R.id.take_back_btn).performClick();
        Activity revoke = AppStart.open(AppStart.nextStarted());
        // Next with an empty reason only raises a toast; assertNull shows no SmSuggestRevoke
        // request went out.
        revoke.findViewById(R.id.next_step_btn).performClick();
        assertEquals("请输入撤回原因", toast());
        assertNull(backend.lastBody("SmSuggestRevoke"));
        giveReasonAndSign(revoke, "已与物业协商解决");
        String revoked = backend.lastBody("SmSuggestRevoke");
        assertTrue(revoked, revoked.contains("\"tableId\":101") && revoked.contains("\"remark\":\"已与物业协商解决\""));
        returnFrom(revoke, revoke.findViewById(R.id.go_btn), check -> { });
        assertTrue(backend.lastBody("SmUserLivingAttestation").contains("\"livingType\":\"suggestAfRevoke\""));

        // as a row of my responses starts it (ResponseDetailActivity.start)
        Activity response = AppStart.open(new Intent(app(), ResponseDetailActivity.class).putExtra("id", 201L));
        response.findViewById(R.id.take_back_btn).performClick();
        Activity recall = AppStart.open(AppStart.nextStarted());
        giveReasonAndSign(recall, "不再需要");
        String recalled = backend.lastBody("SmSuggestResponseRevoke");
        assertTrue(recalled, recalled.contains("\"tableId\":201") && recalled.contains("\"recallEplain\":\"不再需要\""));
        returnFrom(recall, recall.findViewById(R.id.go_btn), check -> { });
        // After the failed face check, the dialog's second button opens a password dialog; setting
        // the input text is enough to send SmAuthorizedCodeCheck, with no further button pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_second).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText("135790");
        AppStart.idle(500);
        String password = backend.lastBody("SmAuthorizedCodeCheck");
        assertTrue(password, password.contains("\"authorizedPwd\":\"135790\"") && password.contains("\"livingType\":\"suggestRevoke\"")
                && password.contains("\"tableId\":201"));
    }

    /**
     * Covers the ballot from list to face check: candidate details, the selection cap, the
     * required signature and the final vote body.
     */
    @Test
    public void anOwnerVotesForCandidatesWithinTheCapSignsAndPassesTheFaceCheck() throws Exception {
        grantCameraAndStorage();
        // as the vote tab's election entry starts it (ElectionActivity.start)
        ElectionActivity elections = AppStart.open(new Intent(app(), ElectionActivity.class));
        View row = electionRow(elections, 0);
        assertEquals("第二届业主委员会委员选举", text(row, R.id.tv_decision_subject));
        row.findViewById(R.id.ll_view_details).performClick();
        Activity detail = AppStart.open(AppStart.nextStarted());
        assertEquals("业委会换届", text(detail, R.id.election_content));
        ((RecyclerView) detail.findViewById(R.id.election_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity candidate = AppStart.open(AppStart.nextStarted());
        assertEquals("李娜", text(candidate, R.id.cd_name));

        row.findViewById(R.id.ll_goto_investigation).performClick();
        // The agreement dialog must be accepted before the ballot screen starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        GoToElectionActivity ballot = AppStart.open(AppStart.nextStarted());
        // Three candidates are tapped against a cap of two: the third tap is refused with a toast,
        // so the submitted selectList holds only C7011 and C7012.
        for (int i = 0; i < 3; i++) {
            ballot.candidateListLayout.getChildAt(i).findViewById(R.id.iv_image_parent).performClick();
        }
        assertEquals("最多可以选择2个选项!", toast());
        ballot.commitButton.performClick();
        Activity staging = AppStart.open(AppStart.nextStarted());
        // Pressing staging_go_sign and then staging_go_face without drawing on the pad yields a
        // toast and no MtplElectionSubmit body.
        staging.findViewById(R.id.staging_go_sign).performClick();
        staging.findViewById(R.id.staging_go_face).performClick();
        assertEquals("请点击空白签字", toast());
        assertNull(backend.lastBody("MtplElectionSubmit"));
        // iv_paint starts the signing pad for a result; once it is signed, staging_go_face posts
        // the vote with the autograph.
        returnFrom(staging, staging.findViewById(R.id.iv_paint), ProposalsAndVotesTest::signOnPad);
        staging.findViewById(R.id.staging_go_face).performClick();
        AppStart.idle(500);
        String vote = backend.lastBody("MtplElectionSubmit");
        assertTrue(vote, vote.contains("\"tableId\":701") && vote.contains("\"selectList\":[\"C7011\",\"C7012\"]")
                && vote.contains("\"autograph\":\""));

        // Returning from the face check with no action leads to a MtplOwnerVoteFaceCheck body
        // reporting success and the result dialog.
        returnFrom(staging, staging.findViewById(R.id.renzheng_yezhu_torljc_btn), check -> { });
        assertTrue(backend.lastBody("MtplOwnerVoteFaceCheck").contains("\"result\":\"success\""));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_txt).startsWith("您的选举投票已成功"));
    }

    /**
     * Shows that a skipped required question blocks sending, and that a completed survey is signed
     * and posted with every answer.
     */
    @Test
    public void aSurveyAsksForEveryRequiredAnswerBeforeItIsSignedAndSent() throws Exception {
        // as the vote tab's survey entry starts the house list (InvestigationRateCommunityActivity.start)
        Activity houses = AppStart.open(new Intent(app(), InvestigationRateCommunityActivity.class));
        ((RecyclerView) houses.findViewById(R.id.inves_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        InvestigationActivity surveys = AppStart.open(AppStart.nextStarted());
        SurveyListFragment pending = (SurveyListFragment) surveys.getPagerAdapter().getPages().get(0);
        pending.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_participate_investigation).performClick();
        InvestigationRateActivity survey = AppStart.open(AppStart.nextStarted());
        // startAnswerButton shows the first question; each question is a fragment tagged with its
        // page index.
        survey.startAnswerButton.performClick();
        AppStart.idle(100);

        assertEquals("1、您对保洁服务是否满意？(单选题)", text(question(survey, 0), R.id.tv_topic));
        // Question 0 is passed over unanswered so the final check has exactly one required answer
        // missing.
        next(survey, 0);
        assertEquals("2、您希望增加哪些便民服务？(多选题)", text(question(survey, 1), R.id.tv_topic));
        option(survey, 1, 0).performClick();
        option(survey, 1, 2).performClick();
        next(survey, 1);
        ((EditText) question(survey, 2).findViewById(R.id.et_input)).setText("增加夜间巡逻");
        next(survey, 2);
        // This tap is expected to give replySatisfaction 7 in the sent body.
        question(survey, 3).findViewById(R.id.ll_start_4_container).performClick();
        next(survey, 3);
        // Next on the last page opens a dialog counting unanswered required questions; only
        // question 0 is open, so the count is 1.
        View unanswered = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您还有1项必答题未完成，是否继续填写？", text(unanswered, R.id.tv_content));
        // Continue returns to the first unanswered question, so question 0 is shown again.
        unanswered.findViewById(R.id.tv_continue).performClick();
        AppStart.idle(500);
        assertTrue(question(survey, 0).isShown());

        // Option 1 of question 0 becomes replyOptions ["0","1","0"]; options 0 and 2 of question 1
        // became ["1","0","1"].
        option(survey, 0, 1).performClick();
        // All four pages are passed again in order; answers given on the first pass must still be
        // in the sent body.
        for (int page = 0; page < 4; page++) {
            next(survey, page);
        }
        // tv_sure starts the signing screen for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult signing = shadowOf(survey).getNextStartedActivityForResult();
        // The pad is built by hand and its result is never handed back, so the submission checked
        // below follows from confirming the pad alone.
        Activity pad = Robolectric.buildActivity(InvestigationRateSignActivity.class, signing.intent).setup().get();
        signOnPad(pad);
        AppStart.idle(500);
        String sent = backend.lastBody("MtplInvestigationReplySubmit");
        // roomNo R1201 belongs to the house row tapped at the start.
        assertTrue(sent, sent.contains("\"tableId\":801") && sent.contains("\"roomNo\":\"R1201\"")
                && sent.contains("\"replyOptions\":[\"0\",\"1\",\"0\"]") && sent.contains("\"replyOptions\":[\"1\",\"0\",\"1\"]")
                && sent.contains("\"replyText\":\"增加夜间巡逻\"") && sent.contains("\"replySatisfaction\":7")
                && sent.contains("\"signPicture\":\""));
    }

    @Test
    public void anElectionResultShowsEachCandidatesVoteShare() throws Exception {
        // The first vote of the stub's MtplElectionAppList JSON, parsed with Gson into
        // ElectionModel, is passed to start, whose started intent nextStarted then yields.
        ElectionResultActivity.start(app(), new Gson().fromJson(data("MtplElectionAppList"), ElectionModel.class)
                .getMtplOwnerVoteList().get(0));
        ElectionResultActivity result = AppStart.open(AppStart.nextStarted());
        View row = ((RecyclerView) result.findViewById(R.id.election_result_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张伟", ((TextView) row.findViewById(R.id.election_result_name)).getText().toString());
        // The share is compared as displayed text, so any formatting change breaks this check.
        assertEquals("62.5%", ((TextView) row.findViewById(R.id.election_result_votes)).getText().toString());

        backend.stop();
        // A second run against a backend without showOwnerNewBS for MtplElectionGoHandle; the
        // first candidate must still be listed.
        backend = AppStart.backendWithout("MtplElectionGoHandle", "showOwnerNewBS");
        ElectionResultActivity.start(app(), new Gson().fromJson(data("MtplElectionAppList"), ElectionModel.class)
                .getMtplOwnerVoteList().get(0));
        result = AppStart.open(AppStart.nextStarted());
        row = ((RecyclerView) result.findViewById(R.id.election_result_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("a candidate without showOwnerNewBS is shown", "张伟", ((TextView) row.findViewById(R.id.election_result_name)).getText().toString());
    }

    /** Taps the first proposal type, picks the named sub type with a note, and hands the choice back. */
    private static void pickSubType(Activity screen, View page, String subType, String note) throws Exception {
        // The first type row must start SuggestionSubTypeActivity for a result. The first confirm
        // without a note may only toast and leave the screen open; the second, with the note,
        // finishes it, and its result code and intent go back to the caller so the page shows the
        // choice.
        tapRow(page.findViewById(R.id.options_lv), 0);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity sub = Robolectric.buildActivity(SuggestionSubTypeActivity.class, started.intent).setup().get();
        ListView options = sub.findViewById(R.id.options_lv);
        assertTrue(AppStart.allTexts(options.getChildAt(0)).contains(subType));
        tapRow(options, 0);
        sub.findViewById(R.id.cy_confirm).performClick();
        assertEquals("请输入倡议说明", toast());
        assertFalse(sub.isFinishing());
        ((EditText) sub.findViewById(R.id.intro_txt)).setText(note);
        sub.findViewById(R.id.cy_confirm).performClick();
        // The originally started intent is passed back so the shadow can match the result to its
        // request.
        shadowOf(screen).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        AppStart.idle(200);
    }

    /** Taps the view that starts a screen for a result, lets the user act on that screen and hands its result back. */
    private static void returnFrom(Activity caller, View starter, Consumer<Activity> act) throws Exception {
        // The starter must use startActivityForResult, else getNextStartedActivityForResult has
        // nothing to return. The callee's class is resolved by name through reflection so one
        // helper serves any screen; act works on the fully set up callee, whatever result it set
        // is delivered to the caller, and 1000 ms idle leaves time for the caller's follow-up
        // requests.
        starter.performClick();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity callee = Robolectric.buildActivity(type, started.intent).setup().get();
        act.accept(callee);
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppStart.idle(1000);
    }

    /** Draws a stroke on the signing pad and confirms it. */
    private static void signOnPad(Activity pad) {
        View paint = pad.findViewById(R.id.v_paint);
        // Each row is action, x, y, and the event time is x times 10: DOWN at (20,20) at 200 ms,
        // MOVE to (80,60) at 800 ms, UP at (140,40) at 1400 ms, one stroke with rising times.
        int[][] stroke = {{MotionEvent.ACTION_DOWN, 20, 20}, {MotionEvent.ACTION_MOVE, 80, 60}, {MotionEvent.ACTION_UP, 140, 40}};
        for (int[] point : stroke) {
            paint.dispatchTouchEvent(MotionEvent.obtain(0, point[1] * 10L, point[0], point[1], point[2], 0));
        }
        // btn_sure confirms the drawn signature and is expected to set the pad's result.
        pad.findViewById(R.id.btn_sure).performClick();
    }

    /**
     * Fills the reason, signs through returnFrom, then presses next and idles 500 ms so the revoke
     * request is recorded before the caller reads it.
     */
    private static void giveReasonAndSign(Activity revoke, String reason) throws Exception {
        ((EditText) revoke.findViewById(R.id.reason_edt)).setText(reason);
        returnFrom(revoke, revoke.findViewById(R.id.sign_view), ProposalsAndVotesTest::signOnPad);
        revoke.findViewById(R.id.next_step_btn).performClick();
        AppStart.idle(500);
    }

    /** Drags the wheel up past its end, so that it settles on its last entry. */
    private static void dragToLast(View wheel) {
        // Each row is action, event time, y, with x fixed at 10: DOWN at y 400 at 0 ms, MOVE to y
        // 0 at 1000 ms, UP at y 0 at 2000 ms, a 400 pixel upward drag.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 0, 400}, {MotionEvent.ACTION_MOVE, 1000, 0}, {MotionEvent.ACTION_UP, 2000, 0}};
        for (int[] point : drag) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, point[1], point[0], 10, point[2], 0));
        }
        // One second of main looper time lets scrolling that continues after the release finish
        // before the dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View electionRow(ElectionActivity elections, int position) {
        // Page 0 of the election pager is taken as its election list.
        ElectionListFragment list = (ElectionListFragment) elections.getPagerAdapter().getPages().get(0);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View question(Activity survey, int page) {
        // Looks the page up in the platform fragment manager, not the support one, under the page
        // index as text: page 2 is tag "2".
        return survey.getFragmentManager().findFragmentByTag(String.valueOf(page)).getView();
    }

    private static View option(Activity survey, int page, int index) {
        // Options are the children of ll_item_container in display order, so index 0 is the first
        // option.
        return ((ViewGroup) question(survey, page).findViewById(R.id.ll_item_container)).getChildAt(index);
    }

    private static void next(Activity survey, int page) throws Exception {
        // 100 ms idle lets the following page appear before it is looked up.
        question(survey, page).findViewById(R.id.btn_next_page).performClick();
        AppStart.idle(100);
    }

    private static String toast() throws Exception {
        // Idling first lets a toast posted by the preceding click be shown before its text is
        // read.
        AppStart.idle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void grantCameraAndStorage() {
        // Granted on the application shadow, so every screen of the test sees these permissions.
        shadowOf(app()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
    }

    private static String text(Activity screen, int id) {
        // Searches the window's decor view, so views inside separate dialogs are not found this
        // way.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // The view found must be a TextView, otherwise the cast throws.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T withClass(View view, Class<T> type) {
        // Depth-first search in child order, returning the first view of the type, the given view
        // itself included, or null when none matches.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = withClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(ListView list, int position) {
        // The child view at the same index is passed with the adapter's id for that position, as a
        // real tap would report them.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static ListView listOf(BaseLazyFragment fragment) {
        // The fragment's view must be created already, otherwise getView returns null.
        return fragment.getView().findViewById(R.id.data_lv);
    }

    /** Clicks the view inside the given one that shows exactly this text. */
    private static boolean click(View view, String text) {
        // Depth-first in child order; a match whose performClick returns false does not stop the
        // search, which goes on to later views and returns false if none handles the click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static android.app.Application app() {
        // The application Robolectric created for this test, used as the context of every intent.
        return RuntimeEnvironment.getApplication();
    }

    private static String data(String endpoint) throws Exception {
        // Reads the whole file as UTF-8 from the path under DATA.
        return new String(Files.readAllBytes(Paths.get(DATA + endpoint + ".json")), StandardCharsets.UTF_8);
    }
}
