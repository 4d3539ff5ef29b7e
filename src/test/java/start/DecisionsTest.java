/*
 * Drives the owner's decision screens against a local BackendServer. Before each test it starts a
 * fresh server, saves the owner as the signed-in user and grants camera and storage permissions;
 * after each test it stops the server. Screens are reached by clicking views and building the
 * activity that each click starts. openDecisions, row and tap lead from the home screen to a list
 * row, and openVote chains them to reach a vote form. The vote tests sign through signAndSubmit,
 * pass the face result back through handBackTheFaceCheck, and read what the app sent with
 * backend.lastBody.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;
import com.valtatra.sipps.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.sipps.business.vote.activity.SignActivity;
import com.valtatra.sipps.business.vote.activity.VoteFaceVerifyActivity;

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

import app.util2.PermissionChecker;
import investigation.AccountInventoryListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owners' decisions: the pending and completed lists with a decision's materials, casting a vote of each kind, the inventory. */
@RunWith(RobolectricTestRunner.class)
public class DecisionsTest {

    /**
     * The confirmation text shown after a vote goes through. The vote tests look for it among the
     * texts of the latest dialog rather than comparing the whole dialog.
     */
    private static final String SUBMITTED = "在表决有效期内，您可以通过再次表决来修改您的表决意见";

    /**
     * Started fresh in setup and stopped in teardown for each test, so each test reads only the
     * requests it made itself.
     */
    private BackendServer backend;

    @Before
    public void startBackendAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
        // Granted once for the whole test because the vote tests go on to the face-check screen,
        // which asks for camera and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecker.CAMERA_STORAGE_PERMISSIONS);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void decisionListsLeadToTheDetailWithItsCostsFilesAndNotices() throws Exception {
        // Row (0, 0) is the first pending decision and row (1, 0) the first completed one. The
        // action label on each row is what tells the two lists apart.
        DecisionsActivity decisions = openDecisions();
        View pending = row(decisions, 0, 0);
        assertEquals("3栋电梯更换方案表决", text(pending, R.id.tv_decision_subject));
        assertEquals("2026/12/01 - 2026/12/31", text(pending, R.id.tv_vote_date));
        assertEquals("前往决策", text(pending, R.id.tv_goto_investigation));
        View completed = row(decisions, 1, 0);
        assertEquals("3栋电梯方案排序表决", text(completed, R.id.tv_decision_subject));
        assertEquals("修改决策", text(completed, R.id.tv_goto_investigation));

        // The detail screen is reached from the pending row's view-details area, and the checks
        // below open each of its sub-screens in turn.
        Activity detail = tap(pending.findViewById(R.id.ll_view_details));
        assertEquals("JC2026001", text(detail.getWindow().getDecorView(), R.id.tv_identifier_content));
        // The total is checked in Double.toString form, with one decimal place and no grouping.
        // The cost list below shows the same 360000 grouped and with two decimals, so both formats
        // are asserted.
        assertEquals("360000.0", text(detail.getWindow().getDecorView(), R.id.tv_decision_total_amount_value));
        assertTrue(AppStart.allTexts(tap(detail.findViewById(R.id.ll_cost_of)).findViewById(R.id.rvList))
                .contains("施工单位：某电梯工程有限公司|360,000.00"));
        // Related files and public notices open screens with the same list id,
        // decisions_related_list. Each one is identified by a date it shows.
        assertTrue(AppStart.allTexts(tap(detail.findViewById(R.id.ll_decision_related)).findViewById(R.id.decisions_related_list))
                .contains("2026/11/20"));
        assertTrue(AppStart.allTexts(tap(detail.findViewById(R.id.ll_public_notice)).findViewById(R.id.decisions_related_list))
                .contains("2026/11/25"));

        // The second pending decision has no cost items, so tapping its costs area takes the empty
        // branch.
        Activity noCosts = tap(row(decisions, 0, 1).findViewById(R.id.ll_view_details));
        click(noCosts.findViewById(R.id.ll_cost_of));
        assertEquals("暂无费用组成", ShadowToast.getTextOfLatestToast());
        // No started activity here shows that the empty-costs click only showed the toast and
        // opened no list screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aChoiceVoteKeepsToItsCapNeedsASignatureAndPassesTheFaceCheck() throws Exception {
        // The first pending decision is a choice vote whose cap is two options.
        GoToDecisionsActivity vote = openVote(0, 0);
        // Three options are clicked in turn. The third click goes over the cap and is refused with
        // the toast checked next.
        for (int i = 0; i < 3; i++) {
            click(vote.rvVote.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_parent));
        }
        assertEquals("最多只能选择 2 项", ShadowToast.getTextOfLatestToast());
        // Committing before signing only prompts for a signature, and the null lastBody shows that
        // no submit reached the backend.
        click(vote.btnCommit);
        assertEquals("请点击空白签字", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("MtplOwnerVoteSubmit"));

        JsonObject sent = signAndSubmit(vote);
        // Only the ids of the first two options are sent, which confirms that the refused third
        // click left no trace in the selection.
        assertEquals("[\"5011\",\"5012\"]", sent.get("selectList").toString());
        assertEquals("1", sent.get("waiverBS").getAsString());
        // The submit starts the face check for a result. Passing that result back is what triggers
        // the face-check request and then the confirmation dialog.
        handBackTheFaceCheck(vote);
        assertTrue(backend.lastBody("MtplOwnerVoteFaceCheck").contains("\"result\":\"success\""));
        assertTrue(dialogTexts().contains(SUBMITTED));
    }

    @Test
    public void aRankingVoteIsSentOnlyWhenEveryOptionHasARank() throws Exception {
        // The first completed decision is a ranking vote with three options.
        GoToDecisionsActivity vote = openVote(1, 0);
        rank(vote, 0, 0);
        rank(vote, 1, 1);
        // With one option still unranked, the submit is held back. signAndSubmit then returns
        // null, and the test ignores that value.
        signAndSubmit(vote);
        assertEquals("请进行排序投票", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastBody("MtplOwnerVoteSubmit"));

        // Once the third option is ranked, the commit is clicked directly. The signature captured
        // in the first attempt is still held, so the pad is not opened again.
        rank(vote, 2, 2);
        vote.btnCommit.performClick();
        AppStart.idle(500);
        JsonObject sent = JsonParser.parseString(backend.lastBody("MtplOwnerVoteSubmit")).getAsJsonObject();
        // Each entry is "id-rank", where rank is the dialog row plus one. Dialog rows 0, 1 and 2
        // given to positions 0, 1 and 2 therefore give 5011-1, 5012-2 and 5013-3.
        assertEquals("[\"5011-1\",\"5012-2\",\"5013-3\"]", sent.get("selectList").toString());
        // This test stops at the point where the face check would start.
        assertEquals(VoteFaceVerifyActivity.class.getName(),
                shadowOf(vote).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anOpinionVoteRefusedByTheFaceCheckIsConfirmedWithTheAuthorizationCode() throws Exception {
        // The second pending decision is an opinion vote. Committing with no opinion chosen gives
        // the prompt toast and sends nothing.
        GoToDecisionsActivity vote = openVote(0, 1);
        click(vote.btnCommit);
        assertEquals("请进行投票", ShadowToast.getTextOfLatestToast());

        vote.tvOpposition.performClick();
        JsonObject sent = signAndSubmit(vote);
        // Choosing opposition is sent as voteResult "1".
        assertEquals("1", sent.get("voteResult").getAsString());
        // This is the same hand-back as in the choice vote, but here the latest dialog is the
        // refusal, which offers the password authorization instead.
        handBackTheFaceCheck(vote);
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.tv_password_authorization).performClick();
        AppStart.idle(500);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText("246810");
        AppStart.idle(500);
        String code = backend.lastBody("SmAuthorizedCodeCheck");
        // tableId 502 belongs to the second pending decision, which is the one this vote came
        // from. The first decision's id, 501, appears in the inventory test.
        assertTrue(code, code.contains("\"authorizedPwd\":\"246810\"") && code.contains("\"tableId\":502"));
        assertTrue(dialogTexts().contains(SUBMITTED));
    }

    @Test
    public void theInventoryShowsEachAccountsShare() throws Exception {
        Activity detail = tap(row(openDecisions(), 0, 0).findViewById(R.id.ll_view_details));
        Activity inventory = tap(detail.findViewById(R.id.ll_decision_inventory));
        // The inventory request carries the id of the first pending decision, the one whose detail
        // the inventory was opened from.
        assertTrue(backend.lastBody("MtplOwnerVoteInventoryList").contains("\"tableId\":501"));
        View account = ((RecyclerView) inventory.findViewById(R.id.rv_recycler)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阳光花园维修资金账户", text(account, R.id.tv_account_value));
        assertEquals("3栋2单元", text(account, R.id.tv_account_address));
        // The apportioned and available amounts appear in Double.toString form, while the average
        // per unit is shown with four decimal places.
        assertEquals("120000.0", text(account, R.id.tv_apportioned_amount_value));
        assertEquals("80000.0", text(account, R.id.tv_available_amount_value));
        assertEquals("125.5000", text(account, R.id.tv_average_amount_value));
    }

    /** Opens the vote tab's decisions entry from the home screen. */
    private static DecisionsActivity openDecisions() throws Exception {
        HomeActivity home = AppStart.homeAs(AppStart.theOwner());
        // Switches the home screen to its vote tab. voteFragment's view is read only after the
        // idle that follows.
        home.findViewById(R.id.vote_rb).performClick();
        AppStart.idle(300);
        return (DecisionsActivity) tap(home.voteFragment.getView().findViewById(R.id.vote_decision_layout));
    }

    /** The given row of the pending (tab 0) or completed (tab 1) list. */
    private static View row(DecisionsActivity decisions, int tab, int position) throws Exception {
        // Clicking a child of the segment tab layout switches pages. The pager's pages list is
        // indexed the same way as the tabs.
        decisions.segmentTabLayout.getChildAt(tab).performClick();
        AppStart.idle(500);
        AccountInventoryListFragment list = (AccountInventoryListFragment) decisions.getPagerAdapter().getPages().get(tab);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // asking for a position beyond the loaded rows fails here with a NullPointerException.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Starts again from the home screen on every call, so each vote test opens its own decision
     * list.
     */
    private static GoToDecisionsActivity openVote(int tab, int position) throws Exception {
        return (GoToDecisionsActivity) tap(row(openDecisions(), tab, position).findViewById(R.id.ll_goto_investigation));
    }

    /** Gives the option at the position the rank at the given row of the rank dialog. */
    private static void rank(GoToDecisionsActivity vote, int position, int which) throws Exception {
        // Tapping the sort cell opens an alert dialog of ranks. Picking dialog row which gives the
        // option the rank which + 1, as the ranking test's selectList shows.
        vote.rvSort.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_sort_choose).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        AppStart.idle(100);
    }

    /** Signs on the signature pad, hands the signature back, submits and returns the body sent. */
    private JsonObject signAndSubmit(GoToDecisionsActivity vote) throws Exception {
        // The paint area starts the signature pad for a result, and the pad is built from that
        // same intent.
        vote.ivPaint.performClick();
        ShadowActivity.IntentForResult pad = shadowOf(vote).getNextStartedActivityForResult();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, pad.intent).setup().get();
        // All three events share one timestamp. DOWN, MOVE and UP draw a single stroke from (10,
        // 10) through (60, 40) to (90, 50), which counts as a signature.
        long now = SystemClock.uptimeMillis();
        sign.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 50, 0));
        sign.sureButton.performClick();
        // Results are not passed between separately built activities, so the pad's result code and
        // intent are delivered to the vote by hand, under the intent that started the pad.
        shadowOf(vote).receiveResult(pad.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        vote.btnCommit.performClick();
        AppStart.idle(500);
        String sent = backend.lastBody("MtplOwnerVoteSubmit");
        // Returns null when no submit reached the backend. The ranking test's first attempt relies
        // on this null.
        return sent == null ? null : JsonParser.parseString(sent).getAsJsonObject();
    }

    /** Runs the face-check screen that the submit started and hands its result back to the vote. */
    private static void handBackTheFaceCheck(GoToDecisionsActivity vote) throws Exception {
        // Takes the face-check intent that the submit started for a result. Calling this before a
        // submit has started one fails on a null.
        ShadowActivity.IntentForResult started = shadowOf(vote).getNextStartedActivityForResult();
        Activity face = Robolectric.buildActivity(VoteFaceVerifyActivity.class, started.intent).setup().get();
        face.findViewById(R.id.renzheng_yezhu_torljc_btn).performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(face).getNextStartedActivityForResult();
        // The liveness screen is built from the face screen's request. Its result is handed to the
        // face screen first, so that the face screen has set its own result before that result is
        // passed on to the vote.
        Activity check = Robolectric.buildActivity(LivenessActivity.class, liveness.intent).setup().get();
        shadowOf(face).receiveResult(liveness.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        shadowOf(vote).receiveResult(started.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        // The longer idle covers the face-check request and the dialog that follows it.
        AppStart.idle(1000);
    }

    /** Taps the view and returns the screen it starts. */
    private static Activity tap(View view) throws Exception {
        view.performClick();
        Intent next = AppStart.nextStarted();
        // The screen's class is resolved by reflection from the intent's component, so tap works
        // for any activity. asSubclass throws if the target is not an activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the new screen through create, start and resume before its views are read.
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        AppStart.idle(800);
        return screen;
    }

    private static void click(View view) throws Exception {
        view.performClick();
        AppStart.idle(100);
    }

    private static String text(View parent, int id) {
        // The cast fails with ClassCastException if the id belongs to a view that is not a
        // TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogTexts() {
        // Reads only the latest dialog, so any earlier dialog's text is not searched.
        return AppStart.allTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
