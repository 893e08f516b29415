/*
 * Robolectric test of the admin dashboard's charts against counts from the stub server. Each
 * collection is replaced with a small known set of rows, dated this year (Y) or last year. The
 * test then reads the pie chart segment titles, the XY series values and the heat-map service
 * reply. The expected numbers follow from those rows by counting per year, month, category or
 * entity.
 */
package com.fenmefen.dcaa.ui.more.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.Segment;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.HeatMapItem;
import com.fenmefen.dcaa.server.Store;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminDashboardActivityTest {
    /**
     * Computed when the class loads, so the seeded dates and expected labels follow the current
     * year.
     */
    static final int Y = LocalDate.now().getYear();

    /**
     * Empties the collection with an always-true predicate, then inserts each ';'-separated object
     * with no id key. A ';' inside a value would split that object.
     */
    static void put(String coll, String json) {
        Store st = TestDcaaApplication.server.store;
        st.remove(coll, x -> true);
        for (String o : json.split(";")) st.insert(coll, null, JsonParser.parseString(o).getAsJsonObject());
    }

    /**
     * Polls until the chart has segments, then returns their titles in registry order.
     */
    static List<String> titles(Activity screen, int chart) {
        PieChart c = screen.findViewById(chart);
        Screens.waitUntil("the chart", () -> !c.getRegistry().getSeriesList().isEmpty());
        List<String> out = new ArrayList<>();
        for (Segment s : c.getRegistry().getSeriesList()) out.add(s.getTitle());
        return out;
    }

    @Test
    public void eachTabChartsTheServersCounts() throws Exception {
        int last = Y - 1;
        // Human findings appear in cases 1 and 2 and technical in case 1, which gives "Human : 2"
        // and "Technical : 1". Case 3 is last year's and only adds to the total of 3.
        put("cases", "{caseID:1,createdAt:'" + Y + "-01-15T10:00:00',humanFindings:'Fatigue',technicalFindings:'Worn tyre',final:true};"
                + "{caseID:2,createdAt:'" + Y + "-02-15T10:00:00',humanFindings:'Distraction',cancelled:true};{caseID:3,createdAt:'" + last + "-06-01T10:00:00'}");
        put("safetyRecs", "{caseID:1,companyID:3};{caseID:1,involvedEntityID:5};{caseID:2,involvedEntityID:11}");
        // This year's alerts fall in January and March, so the monthly plot is expected to read 1,
        // 0, 1 for its first three points. The alert with empty coordinates is absent from the two
        // heat-map entries.
        put("notifications", "{notifcationID:1,createdAt:'" + Y + "-01-10T08:00:00',typeOfAlert:'ACCID',coordinates:'25.25,55.36',operatorName:'3'};"
                + "{notifcationID:2,createdAt:'" + Y + "-03-10T08:00:00',typeOfAlert:'BT',coordinates:'',operatorName:'4'};"
                + "{notifcationID:3,createdAt:'" + last + "-03-10T08:00:00',typeOfAlert:'INC',coordinates:'24.4,54.6',operatorName:'3'}");
        put("occurrences", "{fOccuranceID:1,createdAt:'" + Y + "-01-12T08:00:00'}");
        // This year has two audits and last year one. Exactly one row in each year has dateOfAudit
        // or findings, and the completed chart expects 1 per year.
        put("auditChecklists", "{dateCreated:'" + Y + "-04-01T08:00:00',dateOfAudit:'" + Y + "-04-20',cat:1};{dateCreated:'" + Y + "-05-01T08:00:00',cat:2};"
                + "{dateCreated:'" + last + "-05-01T08:00:00',findings:'Checked',cat:1}");
        put("actionPlans", "{dateCreated:'" + Y + "-04-01T08:00:00'}");
        // This year has two tasks, assigned in January and March, and last year has one. That
        // gives the year totals 1 and 2 and the month labels "Jan : 1" and "Mar : 1".
        put("tasks", "{fTaskManagementID:1,fUserID:3,fAssignedBy:2,fAssignDate:'" + Y + "-01-05T08:00:00',fFinishDate:'" + Y + "-02-01T08:00:00'};"
                + "{fTaskManagementID:2,fUserID:4,fAssignedBy:2,fAssignDate:'" + Y + "-03-05T08:00:00'};{fTaskManagementID:3,fUserID:3,fAssignedBy:2,fAssignDate:'" + last + "-05-05T08:00:00'}");
        // Two ratings of 4 and 3 on task 1 for user 3 average to the 3.5 expected on the rating
        // plot.
        put("taskRatings", "{fTaskID:1,fUserID:3,fCategoryID:1,fRating:4};{fTaskID:1,fUserID:3,fCategoryID:2,fRating:3}");

        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.adminBoardLayout);
        Activity board = Screens.next();
        board.findViewById(R.id.sticky_switch).performClick();
        board.findViewById(R.id.sticky_switch).performClick();

        assertEquals(Arrays.asList("Human : 2", "Natural : 0", "Operational : 0", "Other : 0", "Technical : 1"),
                titles(board, R.id.casesFindingsChart));
        assertEquals(Arrays.asList("Falcon Air : 1", "Gulf Wings Aviation : 1"), titles(board, R.id.entitiesPieChart));
        assertTrue(titles(board, R.id.casesPieChart).contains("Total : 3"));

        // The entity chart is split per year, as name-year, with one count each.
        assertEquals(Arrays.asList("Falcon Air-" + last + " : 1", "Falcon Air-" + Y + " : 1", "Gulf Wings Aviation-" + Y + " : 1"),
                titles(board, R.id.entitesPieChart));
        XYSeries monthly = (XYSeries) ((XYPlot) board.findViewById(R.id.reportedMonthlyPlot)).getRegistry().getSeriesList().get(0);
        assertEquals(1, monthly.getY(0).intValue());
        assertEquals(1, monthly.getY(2).intValue());
        assertEquals(0, monthly.getY(1).intValue());
        // Calls the app's service directly and synchronously through execute() to read the
        // heat-map reply.
        List<HeatMapItem> heat = AppDataManager.getInstance(board).getAppServices().getNotificationsHeatMap().execute().body();
        assertEquals(Arrays.asList("25.25,55.36", "24.4,54.6"), Arrays.asList(heat.get(0).getCoordinates(), heat.get(1).getCoordinates()));

        assertEquals(Arrays.asList(last + " : 1", Y + " : 2"), titles(board, R.id.totalauditsYearChart));
        assertEquals(Arrays.asList(last + " : 1", Y + " : 1"), titles(board, R.id.completedauditsYearChart));

        assertEquals(Arrays.asList(last + " : 1", Y + " : 2"), titles(board, R.id.totalTaskYearChart));
        assertEquals(Arrays.asList("Jan : 1", "Mar : 1"), titles(board, R.id.totalTaskMonthChart));
        PieChart months = board.findViewById(R.id.totalTaskMonthChart);
        // Neighbouring month segments must be drawn in different fill colours.
        assertNotEquals(months.getRegistry().getSeriesAndFormatterList().get(0).getFormatter().getFillPaint().getColor(),
                months.getRegistry().getSeriesAndFormatterList().get(1).getFormatter().getFillPaint().getColor());
        XYSeries rating = (XYSeries) ((XYPlot) board.findViewById(R.id.userRatingPlot)).getRegistry().getSeriesList().get(0);
        assertEquals(3.5, rating.getY(0).doubleValue(), 0);
    }
}
