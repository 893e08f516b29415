package com.fenmefen.dcaa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.response.LoginResponse;
import com.fenmefen.dcaa.data.remote.response.UploadFileResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: the signed-in user, input checks, date formats, the images inside the HTML
 * fields, and small UI messages. Dates come from the server as yyyy-MM-dd'T'HH:mm:ss and are shown
 * as the date pickers write them (E, MMM dd, yyyy).
 */
public class CommonUtils {
    private static final CommonUtils INSTANCE = new CommonUtils();
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String SHOWN_DATE = "E, MMM dd, yyyy";
    private static final String SHOWN_TIME = "HH:mm";
    private static final String SUPPORT_EMAIL = "support@portal.example";
    private static final Pattern IMAGE_SOURCE = Pattern.compile("<img[^>]*src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public static CommonUtils getInstance() {
        return INSTANCE;
    }

    public static void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The user of the stored sign-in reply, or null when nobody is signed in.
     */
    public User getCurrentUser(AppDataManager appDataManager) {
        LoginResponse loginResponse = new Gson().fromJson(appDataManager.getUserLoginResponse(), LoginResponse.class);
        return loginResponse == null ? null : loginResponse.getUser();
    }

    public boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isValidPassword(String password) {
        return password.length() >= 6;
    }

    public String getCurrentDate() {
        return format(new Date(), SHOWN_DATE);
    }

    public String getCurrentTime() {
        return format(new Date(), SHOWN_TIME);
    }

    public String getCurrentDateTime() {
        return format(new Date(), SERVER_DATE_TIME);
    }

    public String getDateFromDateTime(String dateTime) {
        return reformat(dateTime, SHOWN_DATE);
    }

    public String getTimeFromDateTime(String dateTime) {
        return reformat(dateTime, SHOWN_TIME);
    }

    public String getDateTimeFromStrDateTime(String dateTime) {
        return reformat(dateTime, SHOWN_DATE + " " + SHOWN_TIME);
    }

    public String getCurrentShownDateTime() {
        return format(new Date(), SHOWN_DATE + " " + SHOWN_TIME);
    }

    /**
     * The visible text of an HTML field, without its images.
     */
    public String extractTextFromHtml(String html) {
        return Html.fromHtml(html.replaceAll("(?i)<img[^>]*>", ""), Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * The src of each image of an HTML field, in order.
     */
    public ArrayList<String> extractImagesURLs(String html) {
        ArrayList<String> urls = new ArrayList<>();
        Matcher matcher = IMAGE_SOURCE.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /**
     * Refills ids with the file id of each stored image, the last path segment of its
     * "Attachments/ViewImage/<id>" URL, so images removed in the viewer are left out.
     */
    public void refillStoredImageIds(List<ImageHelper> images, List<UploadFileResponse> ids) {
        ids.clear();
        for (ImageHelper image : images) {
            if (!image.isLocal()) {
                String url = image.getImage();
                ids.add(new UploadFileResponse(Integer.valueOf(url.substring(url.lastIndexOf("/") + 1))));
            }
        }
    }

    /**
     * The listener a dialog re-created without one gets back: its parent fragment, else its
     * activity, when either is of the listener's type.
     */
    public static <T> T attachedListener(Fragment dialog, Context context, Class<T> type) {
        if (type.isInstance(dialog.getParentFragment())) return type.cast(dialog.getParentFragment());
        return type.isInstance(context) ? type.cast(context) : null;
    }

    public void openGmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public void showAlertMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * A server date-time in another format; a value in any other form (or none) is shown as it is.
     */
    private String reformat(String dateTime, String pattern) {
        if (dateTime == null) {
            return null;
        }
        try {
            return format(new SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(dateTime), pattern);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
