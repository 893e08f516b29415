/*
 * Drives the task screens for two roles against the stub server's tasks and taskRatings
 * collections. The duty investigator opens a task, which accepts it, then answers and finishes it.
 * The head opens tasks they assigned, sees the assignee's answer and rates it. task() reads a
 * task's stored record so each step can be checked on the server.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class TasksListActivityTest {

    static JsonObject task(int id) {
        // Looks a task up by fTaskManagementID, the key the tests use for task 1.
        return TestDcaaApplication.server.store.find("tasks", "fTaskManagementID", id);
    }

    @Test
    public void anInvestigatorAcceptsAnswersAndFinishesATask() {
        Activity home = Screens.signIn("duty@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.tasksListLayout);
        Activity list = Screens.next();
        // The investigator's task list hides the assigned-tasks entry that the head uses in the
        // second test.
        assertTrue(!list.findViewById(R.id.tvAssignedTasks).isShown());
        Screens.row(list.findViewById(R.id.rvTasksList), R.id.tvDescription, "Collect the flight data recorder readout").performClick();
        Activity task = Screens.next();
        assertEquals("Khalid Al Falasi", ((TextView) task.findViewById(R.id.tvAssignedBy)).getText().toString());
        // Opening the task alone must set fAcceptedDate on the server; no button is pressed for
        // it.
        Screens.waitUntil("the task to be accepted", () -> Store.str(task(1), "fAcceptedDate") != null);
        Screens.type(task, R.id.edtResponse, "Readout sent to the lab / ok?");
        ((Switch) task.findViewById(R.id.swTaskFinish)).setChecked(true);
        Screens.click(task, R.id.tvDone);
        // Finishing needs the finish switch on before Done. fFinishDate appears on the server only
        // after that.
        Screens.waitUntil("the task to be finished", () -> task(1).has("fFinishDate"));
        // fFeedback is stored as Base64 of the UTF-8 text. Decoding it must give back the exact
        // typed answer, including the "/" and "?" characters.
        assertEquals("Readout sent to the lab / ok?",
                new String(Base64.getDecoder().decode(Store.str(task(1), "fFeedback")), StandardCharsets.UTF_8));
    }

    @Test
    public void theHeadReviewsAnAssignedTaskAndRatesTheAssignee() {
        JsonObject old = new JsonObject();
        old.addProperty("fTaskID", 3);
        old.addProperty("fCategoryID", 7);
        old.addProperty("fRating", 4);
        TestDcaaApplication.server.store.insert("taskRatings", "fUserRatingID", old);
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.tasksListLayout);
        Screens.click(Screens.next(), R.id.tvAssignedTasks);
        Activity assigned = Screens.next();
        Screens.row(assigned.findViewById(R.id.rvAssignedTasksList), R.id.tvDescription, "Collect the flight data recorder readout").performClick();
        Screens.click(Screens.next(), R.id.imgBack);
        Screens.row(assigned.findViewById(R.id.rvAssignedTasksList), R.id.tvDescription, "Interview the cabin crew").performClick();
        Activity task = Screens.next();
        assertEquals(task.getString(R.string.assigned_to), ((TextView) task.findViewById(R.id.tvAssignedByInfo)).getText().toString());
        assertEquals("Sara Haddad", ((TextView) task.findViewById(R.id.tvAssignedBy)).getText().toString());
        // On the head's view the answer field shows the assignee's answer "Done", and the switch
        // shows the task as finished.
        assertEquals("Done", ((TextView) task.findViewById(R.id.edtResponse)).getText().toString());
        assertTrue(((Switch) task.findViewById(R.id.swTaskFinish)).isChecked());
        Screens.click(task, R.id.tvProceedToRating);
        Activity rating = Screens.next();
        Screens.waitUntil("the stored rating", () -> ((RatingBar) rating.findViewById(R.id.rbGeneral)).getRating() == 4f);
        ((RatingBar) rating.findViewById(R.id.rbCommunication)).setRating(3.5f);
        // Changing the communication bar saves a rating by itself, with no save button. It shows
        // up as one record in category 4.
        Screens.waitUntil("the new rating", () -> TestDcaaApplication.server.store.filter("taskRatings", "fCategoryID", 4).size() == 1);
        JsonObject r = TestDcaaApplication.server.store.find("taskRatings", "fCategoryID", 4);
        assertNotNull(r);
        assertEquals(3.5, r.get("fRating").getAsDouble(), 0);
        // The new rating links the assignee (user 4), the rating head (user 2) and task 3.
        assertEquals(4, Store.num(r, "fUserID", 0));
        assertEquals(2, Store.num(r, "fRatedBy", 0));
        assertEquals(3, Store.num(r, "fTaskID", 0));
        // Viewing a task as the head must leave fAcceptedDate unset, unlike the investigator's
        // visit in the first test.
        assertNull(Store.str(task(1), "fAcceptedDate"));
    }
}
