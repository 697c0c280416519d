package com.selnofen.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspPage;
import com.selnofen.stubserver.WithStandInServer;
import com.seltara.crhtv.R;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.seltara.BookRecordActivity;
import org.seltara.BookmarksNewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import unnamed.ActionReporter;
import unnamed.ActivityBookDetailBinding;
import unnamed.ActivityBookHistoryBinding;
import unnamed.CustomWifiManager;
import unnamed.HeaderBookDetailBinding;
import unnamed.SimpleFeedItem;

/**
 * Book jobs against the stand-in server and the FBReader stand-in: detail, download and reading, reading history,
 * bookshelf and bookmarks, and the reader's bookmark action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelnoFenTvApplication.class)
public class BookJobsTest extends WithStandInServer {

    /**
     * Polls for up to ten seconds. Each round idles the main looper for 10 ms so posted callbacks
     * run, then sleeps 10 ms of real time so network and database threads can progress. A timeout
     * fails as an assertion. An exception thrown by the condition propagates.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("state reached in time", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A private or protected field of the app's object (a screen's binding), looked up through its classes. */
    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only one class's own fields, so the loop climbs the superclass
        // chain until some class declares the name.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    private static Intent detail(String id) {
        // The detail screen reads the book to show from the "detail_content_id" extra.
        return new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("detail_content_id", id);
    }

    /** What the system does when the app binds FileDownloader's service: the service runs in this process. */
    public static void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get();
        // Hands the created service's binder to the shadow application, so a later bindService on
        // this component connects at once instead of finding no service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
        // one process here: the new service's messages go straight to the app side's gate (as after the first start)
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Opens a file in the reader as the app does after a download. */
    private static FBReader read(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FBReader.class).setData(Uri.fromFile(file));
        // setup takes the reader through create, start and resume, which is when it opens the
        // file.
        return Robolectric.buildActivity(FBReader.class, intent).setup().get();
    }

    private static File bookFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Writes 16 zero bytes so the file exists. The bookshelf test expects the title to come
        // from the name, as "shelf" for shelf.txt.
        java.nio.file.Files.write(file.toPath(), new byte[16]);
        return file;
    }

    @Test
    public void detailShowsHeaderDescriptionAndRelatedBooksAndReloadsOnNewIntent() throws Exception {
        // a book card of the home feed opens the detail (on the train's Wi-Fi, once the portal has let the phone in)
        CustomWifiManager.getInstance().setAuthed(true);
        ActionReporter.dispatchEvent(new SimpleFeedItem(new Gson().fromJson("{\"content_id\":2601,\"content_type\":26}",
                RspPage.DataBean.SectionsBean.FeedsBean.class)));
        // Reset straight after the dispatch because the flag lives in the shared getInstance()
        // object and would otherwise carry into later tests.
        CustomWifiManager.getInstance().setAuthed(false);
        // No activity is running yet, so the card's intent is read from the application's shadow.
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), card.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<BookDetailActivity> controller =
                Robolectric.buildActivity(BookDetailActivity.class, card).setup();
        BookDetailActivity activity = controller.get();
        HeaderBookDetailBinding header = (HeaderBookDetailBinding) field(activity, "headerBinding");
        ActivityBookDetailBinding content = (ActivityBookDetailBinding) field(activity, "contentBinding");
        // Title and author arrive asynchronously from the server, so the test polls before
        // asserting.
        waitFor(() -> "平凡的世界".equals(header.titleText.getText().toString()));
        assertTrue(header.authorText.getText().toString().contains("路遥"));
        assertEquals("平凡的世界：一部经典作品。", content.expandableText.getText().toString());
        final RecyclerView related = content.relatedBooksList;
        // The related list gets its adapter after its own request; the server's data for this book
        // has exactly two related books.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 2);

        // newIntent reuses the same activity and bindings, so the header changing to 活着 shows the
        // screen reloads in place.
        controller.newIntent(detail("2602"));
        waitFor(() -> "活着".equals(header.titleText.getText().toString()));
        assertTrue(header.authorText.getText().toString().contains("余华"));
    }

    @Test
    public void startReadingDownloadsTheBookAndOpensItInTheReader() throws Exception {
        // Must run before any start-reading tap, or FileDownloader has no service to bind.
        runDownloadService();
        org.robolectric.android.controller.ActivityController<BookDetailActivity> controller =
                Robolectric.buildActivity(BookDetailActivity.class, detail("2604")).setup();
        BookDetailActivity activity = controller.get();
        HeaderBookDetailBinding header = (HeaderBookDetailBinding) field(activity, "headerBinding");
        final TextView startRead = ((ActivityBookDetailBinding) field(activity, "contentBinding")).startReadView;
        waitFor(() -> "已下架的书".equals(header.titleText.getText().toString()));

        // the server has lost this book's file: the button offers a retry
        startRead.performClick();
        // A failed download leaves the button showing the retry text, still clickable, and no
        // reader is started.
        waitFor(() -> "点击重试".equals(startRead.getText().toString()));
        assertTrue(startRead.isClickable());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        controller.newIntent(detail("2603"));
        waitFor(() -> "围城".equals(header.titleText.getText().toString()));
        // The same startRead view is reused after newIntent, because the activity is the same.
        startRead.performClick();
        waitFor(() -> "开始阅读".equals(startRead.getText().toString()));
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(FBReader.class.getName(), reader.getComponent().getClassName());
        File file = new File(reader.getData().getPath());
        // The downloaded file is named "b" plus the content id plus ".fb2", for example 2603 gives
        // b2603.fb2.
        assertEquals("b2603.fb2", file.getName());
        // The first visible text in the reader's content view is the book's title.
        assertEquals("围城", texts(read(file).findViewById(android.R.id.content)).get(0));

        // a book already downloaded opens at once
        startRead.performClick();
        // peek leaves the intent queued so the next line can take it. A book already on disk opens
        // without a new download.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(file.getPath(), shadowOf(activity).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void readingHistoryListsRecentBooksOpensAndDeletesWithTheFile() throws Exception {
        // the server's file of 活着, as the detail screen downloads it
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b2602.fb2");
        // Fetches the book file straight from the server's media URL into the files directory, the
        // same place the detail screen saves it.
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + "/media/b2602.fb2").openStream()) {
            java.nio.file.Files.copy(in, file.toPath());
        }
        // Opening the file in the reader is what adds it to the recently opened books that the
        // history screen lists.
        read(file);
        BookHistoryActivity activity = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        ActivityBookHistoryBinding binding = (ActivityBookHistoryBinding) field(activity, "binding");
        final RecyclerView list = binding.historyList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView has no row views, and
        // findViewByPosition(0) would return null.
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        List<String> texts = texts(row);
        assertTrue(texts.toString(), texts.contains("活着"));
        assertTrue(texts.toString(), texts.contains("余华"));
        // Progress is 0.00% because the book was opened but never paged through.
        assertTrue(texts.toString(), texts.contains("阅读进度：0.00%"));
        assertEquals("活着", ((TextView) field(android.databinding.DataBindingUtil.getBinding(row), "titleText")).getText().toString());

        ((View) ((View) field(android.databinding.DataBindingUtil.getBinding(row), "titleText")).getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FBReader.class.getName(), opened.getComponent().getClassName());

        binding.titleBinding.titleContainer.performClick();
        // Lets pending main-thread work run before the bottom bar's left and right buttons are
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) field(binding.subBottomBinding, "leftButton")).performClick();
        ((View) field(binding.subBottomBinding, "rightButton")).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Deleting an entry removes both the file on disk and the book from the collection's
        // recent list.
        waitFor(() -> !file.exists() && new BookCollectionShadow().recentlyOpenedBooks(20).isEmpty());
    }

    @Test
    public void bookshelfAndBookmarksOpenTheBookAndDeleteAfterTheDialog() throws Exception {
        FBReader reader = read(bookFile("shelf.txt"));
        // Adds a bookmark at the reader's current position; the collection should then hold
        // exactly one for this book.
        FBReaderApp.Instance().runAction(FBReader.CHANGE_BOOKMARK);
        BookCollectionShadow collection = new BookCollectionShadow();
        Book book = collection.recentlyOpenedBooks(1).get(0);
        assertEquals("shelf", book.getTitle());
        List<Bookmark> marks = collection.bookmarks(new BookmarkQuery(book, 20));
        assertEquals(1, marks.size());

        // the reader's menu opens the book's bookmarks: a tap opens the reader at the bookmark, a long press deletes
        // after the dialog
        BookmarksNewActivity bookmarks = menu(reader, FBReader.SHOW_BOOKMARKS, BookmarksNewActivity.class);
        final RecyclerView markList = (RecyclerView) bookmarks.findViewById(
                org.geometerplus.zlibrary.ui.android.R.id.bookmarks);
        waitFor(() -> markList.getAdapter().getItemCount() == 1);
        layout(markList);
        markList.getChildAt(0).performClick();
        Intent opened = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(FBReader.class.getName(), opened.getComponent().getClassName());
        // The reader is opened with a bookmark extra carrying the same id as the stored bookmark.
        assertEquals(marks.get(0).getId(), FBReaderIntents.getBookmarkExtra(opened).getId());
        markList.getChildAt(0).performLongClick();
        // The long press only opens a dialog; the bookmark is deleted once its OK button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(org.geometerplus.zlibrary.ui.android.R.id.ok).performClick();
        waitFor(() -> collection.bookmarks(new BookmarkQuery(book, 20)).isEmpty());

        // the reader's menu opens the bookshelf: recent books, a tap opens the reader, a long press deletes after
        // the dialog
        BookRecordActivity shelf = menu(reader, FBReader.SHOW_LIBRARY, BookRecordActivity.class);
        final RecyclerView books = (RecyclerView) shelf.findViewById(org.geometerplus.zlibrary.ui.android.R.id.book_record);
        waitFor(() -> books.getAdapter().getItemCount() > 0);
        layout(books);
        assertTrue(texts(books.getChildAt(0)).contains("shelf"));
        books.getChildAt(0).performClick();
        assertEquals(FBReader.class.getName(), shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
        // Row count before deletion, so the assertion can check that exactly one row disappears.
        int before = books.getAdapter().getItemCount();
        books.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(org.geometerplus.zlibrary.ui.android.R.id.ok).performClick();
        assertEquals(before - 1, books.getAdapter().getItemCount());
        // Deleting from the shelf also removes the book from the collection, so lookup by its id
        // returns null.
        assertEquals(null, collection.getBookById(book.getId()));
    }

    /** Picks the reader's menu item of this action and starts the screen it opens. */
    private static <T extends android.app.Activity> T menu(FBReader reader, String action, Class<T> screen) {
        // The RoboMenu is filled by the reader's own onCreateOptionsMenu. findMenuItem then looks
        // the item up by the given text.
        RoboMenu menu = new RoboMenu(reader);
        reader.onCreateOptionsMenu(menu);
        reader.onOptionsItemSelected(menu.findMenuItem(action));
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void bookmarksWithoutABookCloseWithoutAQuery() {
        // Only create runs, and there is no book in the intent, so the screen finishes during
        // onCreate without querying bookmarks.
        BookmarksNewActivity activity = Robolectric.buildActivity(BookmarksNewActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }

    private static void layout(View view) {
        // A fixed 720×1280 exact size gives the RecyclerView room to create its first rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // Runs the layout work the RecyclerView posts to the main looper, so its children are
        // attached before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so the list holds only text a user would see.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
