/*
 * Checks that feeding-type directory rows written through DirectoryRepo are kept by their server
 * id, so a second addAll carrying an existing id replaces that row rather than adding another. The
 * repository answers through an OnFinishedListener built by Calls. Each call is therefore followed
 * by await on the callback's name, which returns the callback's arguments, before the next step
 * runs.
 */
package com.prinovan.childrentracker;

import static org.junit.Assert.assertEquals;

import com.prinovan.childrentracker.dbHelper.repository.DirectoryRepo;
import com.prinovan.childrentracker.mvp.contracts.DirectoryContract;
import com.prinovan.childrentracker.retrofit.models.responses.FeedingTypeResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The Room database opens through App.getDataBase() (inside the repository) and a repository stores and reads rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {
    private static final StubServer SERVER = TestServer.SERVER;

    @Test
    public void directoryRowsAreStoredAndReplacedByServerId() throws Exception {
        DirectoryRepo repo = new DirectoryRepo();
        Calls listener = new Calls();
        DirectoryContract.Interactor.OnFinishedListener l = listener.as(DirectoryContract.Interactor.OnFinishedListener.class);

        repo.addAll(l, "[{\"id\":1,\"name\":\"Грудь\"},{\"id\":2,\"name\":\"Смесь\"}]", "feeding_type");
        listener.await("addAllFinished");
        // Id 2 arrives a second time with a new name; the read below still finds two rows, and row
        // 1 holds the new name.
        repo.addAll(l, "[{\"id\":2,\"name\":\"Сцеженное молоко\"}]", "feeding_type");
        listener.await("addAllFinished");

        repo.getFeedingTypes(l, 0, "feeding_type");
        Object[] read = listener.await("getFeedingTypesFinished");
        @SuppressWarnings("unchecked")
        List<FeedingTypeResponse> rows = (List<FeedingTypeResponse>) read[0];
        assertEquals("feeding_type", read[1]);
        assertEquals(2, rows.size());
        assertEquals("Грудь", rows.get(0).getName());
        assertEquals(2, (int) rows.get(1).getServer_id());
        assertEquals("Сцеженное молоко", rows.get(1).getName());
    }
}
