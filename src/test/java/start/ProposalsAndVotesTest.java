package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;
import backend.BackendServer;

import com.google.gson.Gson;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.activity.SuggestionActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.sipps.business.vote.activity.ElectionResultActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateCommunityActivity;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.fragment.BaseLazyFragment;
import app.vote.investigation.InvestigationListFragment;
import ui.adapter.FragmentListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProposalsAndVotesTest {

    private static final String DATA = "stubs/server/data/EstateManagement/version/1/app/";

    private BackendServer backend;

    @Before
    public void startBackendAndLogInAsTheOwner() throws Exception {
        backend = BackendServer.start();
        AccountManager.getInstance().saveUserInfo(AppStart.theOwner());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aPickedEndDateIsTheEndDateTheProposalSends() throws Exception {
        // as SuggestionActivity's create button starts it (SuggestionContentActivity.launchForResult)
        SuggestionContentActivity screen = open(new Intent(app(), SuggestionContentActivity.class).putExtra("eCode", "PJ0001"));
        View page = ((FragmentListAdapter) screen.stepPager.getAdapter()).getItem(0).getView();
        pickSubType(screen, page, "增设电动车充电桩", "地库出口增设两个充电桩");

        TextView endTime = page.findViewById(R.id.end_time_txt);
        endTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        click(picker.getWindow().getDecorView(), "确定");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String picked = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertEquals(picked, endTime.getText().toString());

        page.findViewById(R.id.next_step_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle(500);
        assertTrue(backend.lastBody("SmSuggestSaveBasic").contains("\"endDate\":\"" + picked + "\""));
    }

    @Test
    public void anEndedSurveyUnlocksItsResultsOnTheServerClock() throws Exception {
        // as the home tab's survey entry starts the house list (InvestigationRateCommunityActivity.start)
        Activity houses = open(new Intent(app(), InvestigationRateCommunityActivity.class));
        ((RecyclerView) houses.findViewById(R.id.inves_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        InvestigationActivity surveys = open(AppStart.nextStarted());
        AppStart.idle(1000);
        surveys.segmentTab.getChildAt(1).performClick();
        AppStart.idle(500);

        InvestigationListFragment done = (InvestigationListFragment) surveys.getPagerAdapter().getPages().get(1);
        View row = done.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小区绿化改造意见征集", ((TextView) row.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("调查结果", ((TextView) row.findViewById(R.id.tv_investigation_result)).getText().toString());
        View results = row.findViewById(R.id.ll_investigation_result);
        assertTrue(results.isClickable());
        results.performClick();
        Intent next = AppStart.nextStarted();
        assertEquals(InvestigationRateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("view_result", false));
    }

    @Test
    public void myProposalsAndMyResponsesShowTheirOwnLists() throws Exception {
        // as the home tab's proposal entry starts it (SuggestionActivity.start)
        SuggestionActivity screen = open(new Intent(app(), SuggestionActivity.class).putExtra("code", "PJ0001"));
        String proposals = AppStart.allTexts(listOf(screen.contentFragment));
        assertTrue(proposals.contains("增设电动车充电桩"));
        assertFalse(proposals.contains("地下车库增设照明"));

        screen.tabLayout.getChildAt(1).performClick();
        AppStart.idle(300);
        String responses = AppStart.allTexts(listOf(screen.responseFragment));
        assertTrue(responses.contains("地下车库增设照明"));
        assertFalse(responses.contains("增设电动车充电桩"));
    }

    @Test
    public void anElectionResultShowsEachCandidatesVoteShare() throws Exception {
        ElectionResultActivity.start(app(), new Gson().fromJson(data("MtplElectionAppList"), ElectionModel.class)
                .getMtplOwnerVoteList().get(0));
        ElectionResultActivity result = open(AppStart.nextStarted());
        View row = ((RecyclerView) result.findViewById(R.id.election_result_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张伟", ((TextView) row.findViewById(R.id.election_result_name)).getText().toString());
        assertEquals("62.5%", ((TextView) row.findViewById(R.id.election_result_votes)).getText().toString());
    }

    /** Taps the first proposal type, picks the named sub type with a note, and hands the choice back. */
    private static void pickSubType(Activity screen, View page, String subType, String note) throws Exception {
        tapRow(page.findViewById(R.id.options_lv), 0);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity sub = Robolectric.buildActivity(SuggestionSubTypeActivity.class, started.intent).setup().get();
        ListView options = sub.findViewById(R.id.options_lv);
        assertTrue(AppStart.allTexts(options.getChildAt(0)).contains(subType));
        tapRow(options, 0);
        ((EditText) sub.findViewById(R.id.intro_txt)).setText(note);
        sub.findViewById(R.id.cy_confirm).performClick();
        shadowOf(screen).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        AppStart.idle(200);
    }

    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static ListView listOf(BaseLazyFragment fragment) {
        return fragment.getView().findViewById(R.id.data_lv);
    }

    /** Clicks the view inside the given one that shows exactly this text. */
    private static boolean click(View view, String text) {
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

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle(1000);
        return screen;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String data(String endpoint) throws Exception {
        return new String(Files.readAllBytes(Paths.get(DATA + endpoint + ".json")), StandardCharsets.UTF_8);
    }
}
