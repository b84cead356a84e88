/*
 * Checks the form's last page: once the form is filled, it sends one selected_info request
 * carrying the picks and a new session id, stores that id, shows the returned logos and opens one
 * in ViewLogoActivity; on a server error it shows the error and tries again when the page is left
 * and entered again.
 */
package com.cyvivel.logodelight;

import static com.cyvivel.logodelight.LogoFormTest.cell;
import static com.cyvivel.logodelight.LogoFormTest.page;
import static com.cyvivel.logodelight.TestLogoServer.idleUntil;
import static com.cyvivel.logodelight.TestLogoServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvivel.logodelight.fragment.FinalLogoFragment;
import com.cyvivel.logodelight.model.LogoFont;
import com.cyvivel.logodelight.model.RemoteLogo;
import com.cyvivel.logodelight.og.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class FinalLogoTest {
    @Rule
    public final TestLogoServer server = new TestLogoServer();

    @Before
    public void setUp() throws Exception {
        // Page 0 asks for logos each time the form opens, so every test answers it with six.
        server.answer("/choose_logos/50", 200, server.logoArray(6));
    }

    private static Callable<Boolean> shows(final RecyclerView grid, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True once the grid's adapter holds exactly count items.
                return grid.getAdapter().getItemCount() == count;
            }
        };
    }

    @Test
    public void chosenLogosComeBackMadeAndOneOpens() throws Exception {
        // The 300 ms header delay keeps the call open long enough to see the progress view before
        // the answer.
        server.answer("/selected_info", new MockResponse().setBody(server.logoArray(3)).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        CreateLogoActivity activity = LogoFormTest.openForm();
        LogoFormTest.fillForm(activity);

        View page = page(activity, FinalLogoFragment.class);
        // fillForm ends with the fonts page's Next, which lands on page 5 and starts the request.
        assertEquals(5, activity.pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress).getVisibility());
        RecyclerView grid = page.findViewById(R.id.recycler_select_logo);
        idleUntil(shows(grid, 3));
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());

        JSONObject body = new JSONObject(server.bodies("/selected_info").get(0));
        // fillForm picks logo cells 1 to 5, so five URLs are sent.
        assertEquals(5, body.getJSONArray("selected_logos").length());
        assertEquals(activity.getSelectedLogoList().get(0).getLogoUrl(), body.getJSONArray("selected_logos").getString(0));
        assertEquals("Acme", body.getString("company_name"));
        assertEquals("We make it", body.getString("company_slogan"));
        assertEquals(activity.getBusinessType(), body.getString("business_type"));
        // Font cell 1 sits after the header row, so the first name in font_names is sent.
        assertEquals(activity.getResources().getStringArray(R.array.font_names)[0], body.getJSONArray("font_names").getString(0));
        assertEquals("TextImage", body.getString("logo_type"));
        // The id sent to the server is the one and only id stored.
        assertEquals(Arrays.asList(body.getString("session_id")), PreferenceManager.getInstance(activity).getSessionIds());

        tap(cell(grid, 1).findViewById(R.id.iv_logo));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewLogoActivity.class.getName(), view.getComponent().getClassName());
        // Position 1 of this grid is the second returned logo, served at /img/1.png; its URL and
        // the company name go to the viewer.
        assertEquals(server.server.url("/img/1.png").toString(), view.getStringExtra("image_url"));
        assertEquals("Acme", view.getStringExtra("logo_name"));
    }

    @Test
    public void refusedCallShowsTheErrorAndAnotherVisitTriesAgain() throws Exception {
        server.answer("/selected_info", 500, "");
        // Steps 0 to 3 are passed over, so the picks are set straight on the activity.
        CreateLogoActivity activity = LogoFormTest.openFormAt(4);
        ArrayList<RemoteLogo> logos = new ArrayList<>();
        logos.add(new RemoteLogo(server.server.url("/img/0.png").toString()));
        ArrayList<LogoFont> fonts = new ArrayList<>();
        fonts.add(new LogoFont("DejaVu Sans"));
        activity.setSelectedLogoList(logos);
        activity.setTextData("Acme", "We make it", "Retail");
        activity.setSelectedFonts(fonts);
        // Turns to page 5, which sends the request.
        activity.onNextBtnClicked(null);
        final View page = page(activity, FinalLogoFragment.class);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE;
            }
        });
        // The progress view is hidden again once the error shows.
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());

        server.answer("/selected_info", 200, server.logoArray(2));
        // Leaving for page 4 and coming back sends a new request, now answered with two logos.
        tap(page.findViewById(R.id.btn_back));
        activity.onNextBtnClicked(null);
        idleUntil(shows((RecyclerView) page.findViewById(R.id.recycler_select_logo), 2));
        assertEquals(View.GONE, page.findViewById(R.id.tv_error).getVisibility());
        assertEquals(2, server.bodies("/selected_info").size());
        assertEquals(2, PreferenceManager.getInstance(activity).getSessionIds().size());
        // Two stored ids and two differing bodies show that each visit makes its own session.
        assertNotEquals(server.bodies("/selected_info").get(0), server.bodies("/selected_info").get(1));
    }
}
