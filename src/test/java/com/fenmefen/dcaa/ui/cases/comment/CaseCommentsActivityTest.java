/*
 * Tests comment threads on a case. The head opens the summary section's thread, adds an internal
 * comment and sees it listed. An involved entity opens its recommendation's thread, where it sees
 * only the comment meant for it and answers without choosing a type. Assertions read the stored
 * comment fields that the form's choices produce.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.add;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.openCase;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.row;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaseCommentsActivityTest {

    @Test
    public void theHeadStartsAnInternalThreadOnASection() {
        CaseActivity screen = openCase("head@dcaa.example");
        Screens.click(screen, R.id.summaryLayout);
        Activity thread = Screens.next();
        // A new section has no comments, so the empty-state view must appear.
        Screens.waitUntil("no comments yet", () -> thread.findViewById(R.id.tvNoComments).getVisibility() == View.VISIBLE);
        Screens.click(thread, R.id.tvAdd);
        Activity form = Screens.next();
        Screens.type(form, R.id.edtComment, "Add the runway condition report");
        Screens.click(form, R.id.tvSubmit);
        // Submitting with no comment type chosen is blocked with a message, so the type is
        // required for the head.
        Screens.waitForText(form, form.getString(R.string.select_comment_type));
        ((Spinner) form.findViewById(R.id.spnType)).setSelection(2);
        ((RadioButton) form.findViewById(R.id.rdInternal)).setChecked(true);
        // Spinner position 2 and the internal radio button are chosen before this second submit.
        Screens.click(form, R.id.tvSubmit);
        Screens.waitUntil("the comment to be sent", form::isFinishing);
        assertEquals(form.getString(R.string.comment_added_successfully), ShadowToast.getTextOfLatestToast());
        // The comment is tied to the tapped section by its field name, "Summary", and to case 1
        // through linkedId.
        JsonObject c = store().find("comments", "field", "Summary");
        assertEquals("Khalid Al Falasi", c.get("commentBy").getAsString());
        // Spinner position 2 is stored as commentType 1, and the internal choice as audience 1.
        assertEquals(1, c.get("commentType").getAsInt());
        assertEquals(1, c.get("commentAudience").getAsInt());
        assertEquals(1, c.get("linkedId").getAsInt());

        // Reopening the section must list the new comment first, with its text and its author's
        // name.
        Screens.click(screen, R.id.summaryLayout);
        Activity again = Screens.next();
        View first = row(again, R.id.rvCaseComments, 0);
        assertEquals("Add the runway condition report", ((TextView) first.findViewById(R.id.tvCommentText)).getText().toString());
        assertEquals("Khalid Al Falasi", ((TextView) first.findViewById(R.id.tvCommentBy)).getText().toString());
    }

    @Test
    public void anInvolvedEntityReadsTheExternalThreadOfItsRecommendationAndAnswers() {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Train the crews'}");
        add("comments", "commentID", "{linkedId:1,linkedTyped:2,field:'Train the crews',commentText:'For the entity',commentBy:'Khalid Al Falasi',commentAudience:0,userID:2,archived:0}");
        // The two seeded comments differ only in audience, 0 and 1, so the thread's count shows
        // which audience an entity may read.
        add("comments", "commentID", "{linkedId:1,linkedTyped:2,field:'Train the crews',commentText:'Staff only',commentBy:'Khalid Al Falasi',commentAudience:1,userID:2,archived:0}");
        CaseActivity screen = openCase("entity@falconair.example");
        row(screen, R.id.rvInvolvedRecommendations, 0).findViewById(R.id.iconComment).performClick();
        Activity thread = Screens.next();
        Screens.waitForText(thread, "For the entity");
        // Only the audience-0 comment is listed; the audience-1 comment is hidden from the entity.
        assertEquals(1, ((RecyclerView) thread.findViewById(R.id.rvCaseComments)).getAdapter().getItemCount());
        Screens.click(thread, R.id.tvAdd);
        Activity form = Screens.next();
        // The entity's form hides the type choice entirely.
        assertEquals(View.GONE, form.findViewById(R.id.typeView).getVisibility());
        Screens.type(form, R.id.edtComment, "Training starts in May");
        Screens.click(form, R.id.tvSubmit);
        Screens.waitUntil("the comment to be sent", form::isFinishing);
        List<JsonObject> mine = store().filter("comments", "userID", 5);
        assertEquals("Training starts in May", mine.get(0).get("commentText").getAsString());
        assertEquals(0, mine.get(0).get("commentAudience").getAsInt());
        // With no type offered, the entity's comment is stored with audience 0 and no commentType
        // field at all.
        assertTrue(!mine.get(0).has("commentType"));
    }
}
