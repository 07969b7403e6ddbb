/*
 * Each test starts from a fully set-up KefuActivity whose three pages and account view have loaded
 * from HttpUtil.host. start waits by idling the main looper until every list and the account text
 * are filled. The tests after the first build fresh handlers and call handleMessage directly with
 * hand-made replies, so they need no network, and they check how each page's views change.
 */
package com.talvodex.kefu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fgwansdk.util.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Opens KefuActivity against the replies in stubs/server, or the server that -Dkefu.host names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class KefuActivityTest {

    /**
     * The activity under test, rebuilt before every test.
     */
    KefuActivity activity;
    ServiceFragment service;
    ActivityFragment activities;
    GameFragment games;
    AccountView account;
    /**
     * The three pages in the same order that handlers() returns their handlers, so index i pairs
     * each page with its own handler.
     */
    PageFragment[] pages;

    @Before
    public void start() throws Exception {
        // HttpUtil resolves each path, such as userinfo or game, against this base, so a file: URI
        // serves the replies from the stubs/server folder; the kefu.host system property replaces
        // it.
        HttpUtil.host = System.getProperty("kefu.host", new File("stubs/server").toURI().toString());
        // setup drives the activity through create, start and resume, so every fragment has run
        // onCreateView and load, and the requests are under way.
        activity = Robolectric.buildActivity(KefuActivity.class).setup().get();
        // The layout ids service, activity and game must hold fragments of exactly these classes,
        // or the casts throw.
        service = (ServiceFragment) find("service");
        activities = (ActivityFragment) find("activity");
        games = (GameFragment) find("game");
        // The fragment's id helper resolves account in the activity's package.
        account = activity.findViewById(service.id("account", "id"));
        pages = new PageFragment[] {service, activities, games};
        // The requests finish on worker threads and reach the pages through the main looper, so
        // start polls until all three lists are set and the account shows text.
        idleUntil(() -> service.serviceList != null && activities.activityList != null
                && games.gameList != null && account.getText().length() > 0);
    }

    /**
     * Resolves the layout id by name and returns the fragment placed there.
     */
    PageFragment find(String name) {
        return (PageFragment) activity.getFragmentManager().findFragmentById(
                activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /**
     * Up to 500 passes, each sleeping 10 ms and then running the queued main-looper work, so the
     * wait is roughly 5 seconds at most.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // A condition first met on the last pass ends the loop unchecked, so this final check
        // still passes it; a condition never met fails here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * obj carries the raw reply text, as HttpUtil's messages do; no target is needed because the
     * tests call handleMessage directly.
     */
    static Message reply(int what, String text) {
        return Message.obtain(null, what, text);
    }

    /** Prints each text that the activity shows. */
    static void print(View view) {
        // Invisible and gone views are skipped, and so are all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof check comes first, so getChildCount is only called on view groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void startShowsTheUserAndThePagesFromTheServer() {
        // The printout is for reading the screen by eye; nothing here asserts on it.
        print(activity.getWindow().getDecorView());
        // The progress dialog must be closed once the user has arrived.
        assertFalse(AccountView.dialog.isShowing());
        assertEquals("手机：138***678\n邮箱：kef***ser@example.com", account.getText().toString());
        // tel lives in the service page's header, so the search starts from the gallery view's
        // root and covers the whole window.
        TextView tel = service.galleryView.getRootView().findViewById(service.id("tel", "id"));
        assertEquals("客服电话：400-800-1234", tel.getText().toString());
        // One child per keyword, so the stub reply must carry three keywords.
        assertEquals(3, service.galleryContainer.getChildCount());
        assertEquals(View.VISIBLE, service.galleryView.getVisibility());
        assertEquals("充值查询", service.listView.getItemAtPosition(2).toString());
        assertEquals("签到领金币", activities.listView.getItemAtPosition(1).toString());
        assertEquals("三国征战", games.listView.getItemAtPosition(0).toString());
        // Each page must end with the loading view gone and its list shown.
        for (PageFragment page : pages) {
            assertEquals(View.GONE, page.loadingView.getVisibility());
            assertEquals(View.VISIBLE, page.listView.getVisibility());
        }
    }

    /**
     * New handlers, not the ones the pages used at startup, in the same order as pages.
     */
    Handler[] handlers() {
        return new Handler[] {new ServiceListHandler(service), new ActivityListHandler(activities), new GameListHandler(games)};
    }

    @Test
    public void stateOtherThanOneChangesNothing() {
        Handler[] handlers = handlers();
        for (int i = 0; i < pages.length; i++) {
            // Kept so the test can check that the reply leaves the adapter object unchanged.
            ListAdapter adapter = pages[i].listView.getAdapter();
            // Set visible first, so the check below proves the handler left it alone.
            pages[i].loadingView.setVisibility(View.VISIBLE);
            // Valid JSON with state 0 and no data.
            handlers[i].handleMessage(reply(1, "{\"state\":0}"));
            assertSame(adapter, pages[i].listView.getAdapter());
            assertEquals(View.VISIBLE, pages[i].loadingView.getVisibility());
        }
    }

    @Test
    public void failureOrBadReplyShowsTheErrorView() {
        Handler[] handlers = handlers();
        for (int i = 0; i < pages.length; i++) {
            // Both a network failure (what -1) and a reply that is not JSON count as failure.
            for (Message failure : new Message[] {reply(-1, null), reply(1, "<html>")}) {
                // The views are reset before each case, so each case must change them by itself.
                pages[i].errorView.setVisibility(View.GONE);
                pages[i].listView.setVisibility(View.VISIBLE);
                handlers[i].handleMessage(failure);
                assertEquals(View.VISIBLE, pages[i].errorView.getVisibility());
                assertEquals(View.GONE, pages[i].listView.getVisibility());
            }
        }
        // For the service page, the content frame and the gallery are hidden as well.
        assertEquals(View.GONE, service.contentView.getVisibility());
        assertEquals(View.GONE, service.galleryView.getVisibility());
    }

    @Test
    public void emptyListsHideTheGalleryAndShowTheEmptyView() {
        // Service data is an object holding two empty lists; idling runs any posted work before
        // the gallery row is looked up inside the list.
        new ServiceListHandler(service).handleMessage(reply(1, "{\"state\":1,\"data\":{\"service\":[],\"system_keywork_list\":[]}}"));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, service.listView.findViewById(service.id("galleryLayout", "id")).getVisibility());
        // Activity and game data are bare arrays, unlike the service object.
        new ActivityListHandler(activities).handleMessage(reply(1, "{\"state\":1,\"data\":[]}"));
        new GameListHandler(games).handleMessage(reply(1, "{\"state\":1,\"data\":[]}"));
        assertEquals(View.VISIBLE, activities.emptyView.getVisibility());
        assertEquals(View.VISIBLE, games.emptyView.getVisibility());
    }

    @Test
    public void scrollNearTheEndAsksOnceForTheNextPage() {
        // The laid-out list shows all its rows, so it has asked for page 2 already: start again.
        service.pageIndex = 1;
        // Clears the flag so a request may start again.
        service.loadingMore = false;
        AbsListView.OnScrollListener listener = shadowOf(service.listView).getOnScrollListener();
        // The arguments are first visible row, visible count and total rows: row 0 of 4 is not
        // near the end, so nothing is requested.
        listener.onScroll(service.listView, 0, 1, 4);
        assertEquals(1, service.pageIndex);
        // Of these two scrolls, both near the end, exactly one request may go out, so pageIndex
        // rises from 1 to 2 and no further.
        listener.onScroll(service.listView, 1, 2, 4);
        listener.onScroll(service.listView, 2, 2, 4);
        assertEquals(2, service.pageIndex);
    }

    @Test
    public void userInfoMasksShortEmail() {
        // state is the string "1" here. The mobile 13900001111 keeps its first and last three
        // digits, giving 139***111, and the email abcdef, which has no @, becomes abc***def.
        new UserInfoHandler(activity, new Handler(getMainLooper())).handleMessage(
                reply(1, "{\"state\":\"1\",\"data\":{\"mobile\":\"13900001111\",\"email\":\"abcdef\"}}"));
        // The test calls the handler directly, so it reads the result from AccountView's static
        // field.
        assertEquals("139***111", AccountView.userInfo.getMobile());
        assertEquals("abc***def", AccountView.userInfo.getEmail());
    }

    @Test
    public void userInfoRefusalOrFailureToastsAndHandsNothingOn() {
        Handler replyHandler = new Handler(getMainLooper());
        // replyHandler stands in for the view's handler, so the test can check whether any user
        // reached it.
        UserInfoHandler handler = new UserInfoHandler(activity, replyHandler);
        // A refusal with state "0" must toast the server's own message.
        handler.handleMessage(reply(1, "{\"state\":\"0\",\"message\":\"请先登录\"}"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        for (Message failure : new Message[] {reply(-1, null), reply(1, "<html>")}) {
            // Clears the last toast, so each failure has to produce its own.
            ShadowToast.reset();
            handler.handleMessage(failure);
            // Both kinds of failure show the same fixed network message.
            assertEquals("网络异常，请稍候再试。", ShadowToast.getTextOfLatestToast());
        }
        // None of the three replies may pass a user on as code 1.
        assertFalse(replyHandler.hasMessages(1));
    }
}
