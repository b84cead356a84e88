/*
 * Runs the logo form in Robolectric against a TestLogoServer, through the taps a user makes, and
 * checks each page's rules: five logos before leaving page 0, an error header when the server
 * fails, symbol toggles, company-detail checks and one font before the last page. The static
 * helpers open the form from the launcher, find a page's root view by fragment class, scroll a
 * list row into view, wait for page 0's logos and fill in every step; FinalLogoTest builds on
 * them. Page turns are read from the pager's current item.
 */
package com.cyvivel.logodelight;

import static com.cyvivel.logodelight.TestLogoServer.idleUntil;
import static com.cyvivel.logodelight.TestLogoServer.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvivel.logodelight.fragment.BusinessTypeFragment;
import com.cyvivel.logodelight.fragment.FinalLogoFragment;
import com.cyvivel.logodelight.fragment.FontSelectionFragment;
import com.cyvivel.logodelight.fragment.SelectLogoFragment;
import com.cyvivel.logodelight.fragment.SymbolSelectionFragment;
import com.cyvivel.logodelight.fragment.TextInputFragment;
import com.cyvivel.logodelight.model.RemoteLogo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LogoFormTest {
    @Rule
    public final TestLogoServer server = new TestLogoServer();
    /**
     * Set by each test that uses it; the helpers take the activity as a parameter instead.
     */
    private CreateLogoActivity activity;

    @Before
    public void setUp() throws Exception {
        // Six logos fill page 0's grid in every test unless a test replaces the answer before
        // opening the form, as the server-error test does.
        server.answer("/choose_logos/50", 200, server.logoArray(6));
    }

    /** Opens the form as the home screen's button does. */
    static CreateLogoActivity openForm() throws Exception {
        // The cast holds only while the manifest's launcher is MainActivity.
        MainActivity home = (MainActivity) MainActivityTest.launchApp();
        tap(home.findViewById(R.id.btn_create_log));
        // The intent recorded from the tap is run through setup, so the form is created, started
        // and resumed as a real start would do.
        return Robolectric.buildActivity(CreateLogoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Opens the form and turns to the page as the form's buttons do. */
    static CreateLogoActivity openFormAt(int page) throws Exception {
        CreateLogoActivity activity = openForm();
        for (int i = 0; i < page; i++) {
            // Turns one page per call, bypassing the checks run by each page's own Next button;
            // openFormAt(4) lands on the fonts page with no logos, text or fonts chosen.
            activity.onNextBtnClicked(null);
        }
        return activity;
    }

    static View page(CreateLogoActivity activity, Class<? extends Fragment> type) {
        // Only fragments the pager has already created are found; a page not yet made fails with
        // an AssertionError naming its class.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The item view at the position, scrolled into sight as a user would. */
    static View cell(RecyclerView list, int position) {
        // Scrolls first so the holder is bound even for rows that were off screen.
        list.scrollToPosition(position);
        // Runs the pending layout; without it the holder lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Page 0's grid, once the server's logos are in it. */
    static RecyclerView logoGrid(CreateLogoActivity activity) throws Exception {
        final RecyclerView grid = page(activity, SelectLogoFragment.class).findViewById(R.id.recycler_select_logo);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one item, since position 0 is a header that is there before any logo
                // arrives.
                return grid.getAdapter().getItemCount() > 1;
            }
        });
        return grid;
    }

    /** Picks five logos, a name, a slogan and a business type and the first font, as a user does. */
    static void fillForm(CreateLogoActivity activity) throws Exception {
        RecyclerView grid = logoGrid(activity);
        // Positions 1 to 5 are logos, position 0 being the header; five is the least page 0
        // accepts.
        for (int i = 1; i <= 5; i++) {
            tap(cell(grid, i).findViewById(R.id.iv_logo));
        }
        tap(page(activity, SelectLogoFragment.class).findViewById(R.id.btn_next));
        tap(page(activity, SymbolSelectionFragment.class).findViewById(R.id.btn_next));
        View text = page(activity, TextInputFragment.class);
        ((EditText) text.findViewById(R.id.et_company_name)).setText("Acme");
        ((EditText) text.findViewById(R.id.et_company_slogan)).setText("We make it");
        ((Spinner) text.findViewById(R.id.spinner_business_type)).setSelection(1);
        // Spinner position 1 is not the prompt, which sits last, so the type check passes.
        tap(text.findViewById(R.id.btn_next));
        tap(page(activity, BusinessTypeFragment.class).findViewById(R.id.btn_next));
        View fonts = page(activity, FontSelectionFragment.class);
        // Row 1 is the first font, after the message header, so font_names[0] is picked.
        tap(cell((RecyclerView) fonts.findViewById(R.id.recycler_font), 1).findViewById(R.id.iv_font));
        tap(fonts.findViewById(R.id.btn_next));
    }

    @Test
    public void pagerHoldsTheSixStepsInOrderAndIgnoresSwipes() throws Exception {
        activity = openForm();
        // getItem builds fresh fragments, so this only reads each page's class without changing
        // what is shown.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.pager.getAdapter();
        Class<?>[] expected = {SelectLogoFragment.class, SymbolSelectionFragment.class, TextInputFragment.class,
                BusinessTypeFragment.class, FontSelectionFragment.class, FinalLogoFragment.class};
        Class<?>[] pages = new Class<?>[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = adapter.getItem(i).getClass();
        }
        assertArrayEquals(expected, pages);

        long now = SystemClock.uptimeMillis();
        // A touch at (300, 100) is refused and the page stays at 0.
        assertFalse(activity.pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0)));
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void fiveLogosAreNeededToGoOn() throws Exception {
        activity = openForm();
        RecyclerView grid = logoGrid(activity);
        // The first request the server recorded is page 0's call for 50 logos.
        assertEquals("/choose_logos/50", server.server.takeRequest().getPath());
        // Six logos plus the header.
        assertEquals(7, grid.getAdapter().getItemCount());
        View header = cell(grid, 0);
        // The header spans the grid's width while a logo cell takes half, so logos sit two to a
        // row.
        assertEquals(grid.getWidth(), header.getWidth());
        assertEquals(grid.getWidth() / 2, cell(grid, 1).getWidth());
        Button next = page(activity, SelectLogoFragment.class).findViewById(R.id.btn_next);

        for (int i = 1; i <= 4; i++) {
            tap(cell(grid, i).findViewById(R.id.iv_logo));
        }
        // With four picks Next only shows a toast: the page stays at 0 and no list reaches the
        // activity.
        tap(next);
        assertEquals(activity.getString(R.string.select_more_logo_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.pager.getCurrentItem());
        assertNull(activity.getSelectedLogoList());

        View fifth = cell(grid, 5);
        tap(fifth.findViewById(R.id.iv_logo));
        assertEquals(View.VISIBLE, fifth.findViewById(R.id.isCheckedIcon).getVisibility());
        // Next turns white at five picks and back to black when one is removed; the third tap
        // picks the fifth logo again.
        assertEquals(0xFFFFFFFF, next.getCurrentTextColor());
        tap(fifth.findViewById(R.id.iv_logo));
        assertEquals(View.INVISIBLE, fifth.findViewById(R.id.isCheckedIcon).getVisibility());
        assertEquals(0xFF000000, next.getCurrentTextColor());
        tap(fifth.findViewById(R.id.iv_logo));

        tap(next);
        assertEquals(1, activity.pager.getCurrentItem());
        // Exactly the five picked logos are handed on.
        assertEquals(5, activity.getSelectedLogoList().size());
    }

    @Test
    public void serverErrorShowsInTheHeaderAndBackLeaves() throws Exception {
        server.answer("/choose_logos/50", 500, "");
        activity = openForm();
        final RecyclerView grid = page(activity, SelectLogoFragment.class).findViewById(R.id.recycler_select_logo);
        // Polls until the header is bound with its error view shown.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder header = grid.findViewHolderForAdapterPosition(0);
                return header != null && header.itemView.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE;
            }
        });
        // The header's usual message gives way to the error.
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.tv_logo_msg).getVisibility());

        tap(page(activity, SelectLogoFragment.class).findViewById(R.id.btn_back));
        // Back on the first page closes the form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void symbolTapsToggleAndItsButtonsTurnThePage() throws Exception {
        activity = openFormAt(1);
        View symbols = page(activity, SymbolSelectionFragment.class);
        RecyclerView grid = symbols.findViewById(R.id.recycler_select_logo);
        // The ten symbols appear after a single idle, with no wait on the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, grid.getAdapter().getItemCount());
        View cell = cell(grid, 0);
        // Each tap flips the cell's check mark.
        tap(cell.findViewById(R.id.iv_logo));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.isCheckedIcon).getVisibility());
        tap(cell.findViewById(R.id.iv_logo));
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.isCheckedIcon).getVisibility());

        tap(symbols.findViewById(R.id.btn_next));
        assertEquals(2, activity.pager.getCurrentItem());
        // From page 2 back to 1, then the symbol page's Back goes to 0.
        activity.onPreviousBtnClicked(null);
        tap(symbols.findViewById(R.id.btn_back));
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void companyDetailsAreCheckedThenHandedOn() throws Exception {
        activity = openFormAt(2);
        View text = page(activity, TextInputFragment.class);
        EditText name = text.findViewById(R.id.et_company_name);
        EditText slogan = text.findViewById(R.id.et_company_slogan);
        Spinner types = text.findViewById(R.id.spinner_business_type);
        View next = text.findViewById(R.id.btn_next);
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner starts on its last entry.
        assertEquals(types.getCount() - 1, types.getSelectedItemPosition());

        // The prompt entry is still selected: both empty fields get their errors first.
        tap(next);
        assertEquals(activity.getString(R.string.company_name_promo), name.getError().toString());
        assertEquals(activity.getString(R.string.company_slogan_promo), slogan.getError().toString());
        // The missing type is reported by a toast rather than a field error.
        assertEquals(activity.getString(R.string.business_type_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.pager.getCurrentItem());

        // A chosen type with an empty slogan still stays on the page.
        name.setText("Acme");
        types.setSelection(2);
        tap(next);
        assertEquals(2, activity.pager.getCurrentItem());
        // Focus lands on the empty slogan.
        assertTrue(slogan.hasFocus());

        slogan.setText("We make it");
        tap(next);
        assertEquals(3, activity.pager.getCurrentItem());
        // The activity keeps the text as typed and the spinner's item at the chosen position.
        assertEquals("Acme", activity.getCompanyName());
        assertEquals("We make it", activity.getSlogan());
        assertEquals(types.getItemAtPosition(2), activity.getBusinessType());

        tap(text.findViewById(R.id.btn_back));
        // Back returns to page 2 with no checks.
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void businessTypeStepTurnsBothWays() throws Exception {
        activity = openFormAt(3);
        View step = page(activity, BusinessTypeFragment.class);
        // Next needs nothing on this step.
        tap(step.findViewById(R.id.btn_next));
        assertEquals(4, activity.pager.getCurrentItem());
        // Back to page 3 first, so the tap on this step's Back gives page 2.
        activity.onPreviousBtnClicked(null);
        tap(step.findViewById(R.id.btn_back));
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void fontsShowTheirPreviewsAndOneIsNeeded() throws Exception {
        activity = openFormAt(4);
        // Steps 0 to 3 were passed over here; the last step reads the logos chosen on step 0.
        activity.setSelectedLogoList(new ArrayList<RemoteLogo>());
        View fonts = page(activity, FontSelectionFragment.class);
        RecyclerView list = fonts.findViewById(R.id.recycler_font);
        String[] names = activity.getResources().getStringArray(R.array.font_names);
        // One header row plus one row per font name.
        assertEquals(names.length + 1, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.select_font_msg),
                ((TextView) cell(list, 0).findViewById(R.id.tv_logo_msg)).getText().toString());
        for (int i = 1; i <= names.length; i++) {
            // Every font row shows a preview drawable; a failure names the font.
            assertNotNull(names[i - 1], ((android.widget.ImageView) cell(list, i).findViewById(R.id.iv_font)).getDrawable());
        }

        Button next = fonts.findViewById(R.id.btn_next);
        tap(next);
        // With no font picked, Next shows a toast and stays on page 4.
        assertEquals(activity.getString(R.string.font_name_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity.pager.getCurrentItem());

        // Position 2 holds the second font, names[1].
        View second = cell(list, 2);
        tap(second.findViewById(R.id.iv_font));
        assertEquals(View.VISIBLE, second.findViewById(R.id.isCheckedIcon).getVisibility());
        // Next turns white once a font is picked.
        assertEquals(0xFFFFFFFF, next.getCurrentTextColor());
        tap(next);
        assertEquals(5, activity.pager.getCurrentItem());
        assertEquals(1, activity.getSelectedFonts().size());
        assertEquals(names[1], activity.getSelectedFonts().get(0).getFontName());

        // Back on the last page returns to the fonts page, whose Back goes on to page 3.
        tap(page(activity, FinalLogoFragment.class).findViewById(R.id.btn_back));
        assertEquals(4, activity.pager.getCurrentItem());
        tap(fonts.findViewById(R.id.btn_back));
        assertEquals(3, activity.pager.getCurrentItem());
    }
}
