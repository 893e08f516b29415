/*
 * Declares the Retrofit HTTP API the app uses to reach its backend. Each method maps one endpoint
 * path, relative to the base URL of the Retrofit instance that builds it, to a typed Call. Callers
 * get an implementation from Retrofit.create, call a method to obtain a Call, then run it with
 * execute or enqueue; nothing goes over the network before that. Ids and strings are put into path
 * templates, and request objects become request bodies; responses are read back as models, String,
 * Boolean or raw bodies by the converters registered on that Retrofit instance. The interface
 * holds no state, so any order between calls comes from the server workflow and the callers.
 */
package com.fenmefen.dcaa.data.remote;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenmefen.dcaa.data.remote.models.ActionPlan;
import com.fenmefen.dcaa.data.remote.models.Audit;
import com.fenmefen.dcaa.data.remote.models.AuditCase;
import com.fenmefen.dcaa.data.remote.models.AuditCheckList;
import com.fenmefen.dcaa.data.remote.models.Case;
import com.fenmefen.dcaa.data.remote.models.CaseHead;
import com.fenmefen.dcaa.data.remote.models.CasesEntitiesIncidents;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.data.remote.models.Comment;
import com.fenmefen.dcaa.data.remote.models.CommentCheck;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.data.remote.models.GCAACase;
import com.fenmefen.dcaa.data.remote.models.GeneralLibrary;
import com.fenmefen.dcaa.data.remote.models.HeatMapItem;
import com.fenmefen.dcaa.data.remote.models.Interview;
import com.fenmefen.dcaa.data.remote.models.InvolvedCase;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.InvolvedRequest;
import com.fenmefen.dcaa.data.remote.models.Manufacturer;
import com.fenmefen.dcaa.data.remote.models.Nationality;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.data.remote.models.Operator;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.data.remote.models.Sketch;
import com.fenmefen.dcaa.data.remote.models.Staff;
import com.fenmefen.dcaa.data.remote.models.Task;
import com.fenmefen.dcaa.data.remote.models.TaskRatingItem;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.models.UserType;
import com.fenmefen.dcaa.data.remote.models.UsersToApprove;
import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;
import com.fenmefen.dcaa.data.remote.request.AddCommentRequest;
import com.fenmefen.dcaa.data.remote.request.AddCompanyRequest;
import com.fenmefen.dcaa.data.remote.request.AddOccurenceRequest;
import com.fenmefen.dcaa.data.remote.request.CreateNotificationRequest;
import com.fenmefen.dcaa.data.remote.request.GetCaseCommentsCheckListRequest;
import com.fenmefen.dcaa.data.remote.request.GetCaseCommentsRequest;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.data.remote.request.InviteUserRequest;
import com.fenmefen.dcaa.data.remote.request.LoginRequest;
import com.fenmefen.dcaa.data.remote.request.UpdateTaskRating;
import com.fenmefen.dcaa.data.remote.response.AssignDutyResponse;
import com.fenmefen.dcaa.data.remote.response.AuditChartResponse;
import com.fenmefen.dcaa.data.remote.response.AuditReportResponse;
import com.fenmefen.dcaa.data.remote.response.CaseFindingsResponse;
import com.fenmefen.dcaa.data.remote.response.CaseOverviewResponse;
import com.fenmefen.dcaa.data.remote.response.DashboardChartResponse;
import com.fenmefen.dcaa.data.remote.response.FinalStatusReportResponse;
import com.fenmefen.dcaa.data.remote.response.GetChatMessagesCountResponse;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.data.remote.response.NotificationsChartResponse;
import com.fenmefen.dcaa.data.remote.response.ProfileResponse;
import com.fenmefen.dcaa.data.remote.response.TaskDetailsResponse;
import com.fenmefen.dcaa.data.remote.response.TeamChartResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * A returned Call can be run only once, so a retry must use call.clone(). None of the paths starts
 * with '/', so Retrofit appends each one under the base URL's path. Retrofit requires that base
 * URL to end with '/'.
 */
public interface AppServices {

    /**
     * The result is a raw ResponseBody rather than a model, so the caller reads and parses the
     * sign-in reply itself. The caller must also close the body, or the connection is not
     * released.
     */
    @POST("Account/SignIn")
    Call<ResponseBody> userLogin(@Body LoginRequest loginRequest);

    /**
     * The body type here is org.json's JSONObject, not a Gson type or a model class, so the
     * registered converter alone decides how it is written to the request.
     */
    @POST("Account/LogoutMobileDevice")
    Call<ResponseBody> userLogout(@Body JSONObject userLogoutRequest);

    @GET("Account/ResetPassword/{email}")
    Call<String> userForgotPassword(@Path("email") String email);

    /**
     * Creating an occurrence posts AddOccurenceRequest, while the two methods below post a full
     * Occurence object to a different endpoint.
     */
    @POST("Occurrence/AddOcurrence")
    Call<String> addOccurence(@Body AddOccurenceRequest addOccurenceRequest);

    /**
     * updateOccurrence and the next method, assignOccurrence, send the same body type to the same
     * SubmitOccurenceReport endpoint. Any difference between an update and an assignment must
     * therefore be carried in the Occurence fields the caller fills in.
     */
    @POST("Occurrence/SubmitOccurenceReport")
    Call<String> updateOccurrence(@Body Occurence occurence);

    @POST("Occurrence/SubmitOccurenceReport")
    Call<String> assignOccurrence(@Body Occurence occurence);

    @GET("Attachments/GetAttachments/{userId}")
    Call<List<GeneralLibrary>> getGeneralLibrary(@Path("userId") int userId);

    /**
     * Returns a raw body, as sign-in and showNotification do, so the caller decides how to parse
     * the occurrence reply.
     */
    @GET("Occurrence/GetOccurrence/{occurrenceId}")
    Call<ResponseBody> showOccurence(@Path("occurrenceId") int occurrenceId);

    @GET("Case/GetAssignedCase/{userId}")
    Call<List<CaseHead>> getAssignedCaseList(@Path("userId") int userId);

    @GET("Case/GetHeadCase/{userId}")
    Call<List<CaseHead>> getHeadCaseList(@Path("userId") int userId);

    @GET("Case/GetCasesForAudit")
    Call<List<AuditCase>> getAuditCaseList();

    @GET("Occurrence/GetAssignedOccurence/{userId}")
    Call<List<OccurrenceHead>> getAssignedOccurrenceList(@Path("userId") int userId);

    @GET("Occurrence/GetHeadOccurence/{userId}")
    Call<List<OccurrenceHead>> getHeadOccurrenceList(@Path("userId") int userId);

    @GET("Notification/GetAssignedNotifications/{userId}")
    Call<List<Notification>> getDatabaseAssignedNotifications(@Path("userId") int userId);

    @GET("Notification/GetHeadNotifications/{userId}")
    Call<List<Notification>> getHeadDatabaseNotifications(@Path("userId") int userId);

    /**
     * This lookup takes the company id as a String, while the other list lookups take int ids. The
     * value is inserted into the path unchanged, apart from encoding.
     */
    @GET("Notification/GetNotifications/{companyId}")
    Call<List<Notification>> getNotifierNotifications(@Path("companyId") String companyID);

    @GET("Gcaa/GetNotificationList")
    Call<List<Notification>> getGcaaNotifications();

    @GET("Gcaa/GetOccurrenceList")
    Call<List<OccurrenceHead>> getGcaaOccurrences();

    @GET("Gcaa/GetGcaaCases")
    Call<List<GCAACase>> getCasesUnderGcaaList();

    @GET("Occurrence/GetInvChecklist/{occurrenceId}")
    Call<List<CheckList>> getCheckList(@Path("occurrenceId") int occurrenceId);

    /**
     * The whole checklist is sent as one list, which the converter writes as a single JSON array
     * body. An empty list still sends an empty array.
     */
    @POST("Occurrence/SaveChecklist")
    Call<String> saveChecklist(@Body List<CheckList> checkList);

    @GET("Case/GetCase/{case_id}")
    Call<Case> getCase(@Path("case_id") int case_id);

    @GET("Occurrence/GetOccRequests/{occurrenceId}")
    Call<List<Request>> getOccurrenceRequestsList(@Path("occurrenceId") int occurrenceId);

    /**
     * Case requests are looked up by the case's external reference string, not by the numeric id
     * that getCase uses.
     */
    @GET("Case/GetCaseRequests/{caseExternalReferenceID}")
    Call<List<Request>> getCaseRequestsList(@Path("caseExternalReferenceID") String caseExternalReferenceID);

    @GET("Request/GetInvolvedEntities")
    Call<List<InvolvedEntity>> getInvolvedEntities();

    @POST("Request/AddRequest")
    Call<String> addRequest(@Body Request request);

    @GET("InvolvedEntity/RequestList/{userId}")
    Call<List<InvolvedRequest>> getInvolvedRequestsList(@Path("userId") int userId);

    @GET("InvolvedEntity/RequestDetails/{request_id}")
    Call<Request> getRequestDetails(@Path("request_id") int request_id);

    @POST("InvolvedEntity/UpdateRequest")
    Call<String> updateRequest(@Body Request request);

    @GET("Interview/GetIntDetails/{interview_id}")
    Call<Interview> getInterviewDetails(@Path("interview_id") String interview_id);

    /**
     * Path placeholders are matched by name, so occurrenceId fills the first segment and userId
     * the second. For example, (12, 5) requests Interview/GetInterviewListOcc/12/5.
     */
    @GET("Interview/GetInterviewListOcc/{occurrenceId}/{userId}")
    Call<List<Interview>> getOccurrenceInterviewList(@Path("occurrenceId") int occurrenceId,
                                                     @Path("userId") int userId);

    @GET("Interview/GetInterviewListCase/{caseId}/{userId}")
    Call<List<Interview>> getCaseInterviewList(@Path("caseId") int caseId,
                                               @Path("userId") int userId);

    @GET("Interview/GetIntDetailsOcc/{occId}/{userId}")
    Call<Interview> getOccurrenceInterviewPreFill(@Path("occId") int occurrenceId,
                                                  @Path("userId") int userId);

    @GET("Interview/GetIntDetailsCase/{caseId}/{userId}")
    Call<Interview> getCaseInterviewPreFill(@Path("caseId") int caseId,
                                            @Path("userId") int userId);

    @POST("Interview/SubmitInterview")
    Call<String> saveInterview(@Body Interview interview);

    @GET("Occurrence/GetWreckageMap/{occurrenceId}")
    Call<List<WreckagePinMap>> getWreckageMapList(@Path("occurrenceId") int occurrenceId);

    /**
     * Sends every pin in one array body. Pins are removed one at a time through deletePinMarker,
     * by wreckageMapID.
     */
    @POST("Occurrence/SaveWreckageMap")
    Call<String> saveWreckageMap(@Body List<WreckagePinMap> pinMap);

    /**
     * This deletion is a GET with the id in the path, so it sends no request body.
     */
    @GET("Occurrence/DeleteMapPin/{wreckageMapID}")
    Call<String> deletePinMarker(@Path("wreckageMapID") int wreckageMapID);

    @GET("Attachments/GetSketchImg/{occurrenceId}")
    Call<Sketch> getSketchImage(@Path("occurrenceId") int occurrenceId);

    @POST
    Call<ResponseBody> addAttachment(@Url String url, @Body RequestBody body);

    @GET("Attachments/DeleteFile/{attachmentId}")
    Call<String> deleteAttachment(@Path("attachmentId") int attachmentId);

    @GET("Lookup/GetNationality")
    Call<List<Nationality>> getNationalities();

    @GET("Reminder/GetActiveReminders/{userId}")
    Call<List<Reminder>> getActiveReminders(@Path("userId") int userID);

    @GET("InvolvedEntity/GetOperators")
    Call<List<Operator>> getOperators();

    @GET("Lookup/GetManufacturer")
    Call<List<Manufacturer>> getManufacturers();

    /**
     * This returns Boolean, while approveAsFinal, sendCaseBack and cancelCase below return String.
     * Callers must handle whichever type each case action declares.
     */
    @GET("Case/ApproveDraftReport/{case_id}")
    Call<Boolean> approveAsDraft(@Path("case_id") int case_id);

    @POST("Case/ApproveAsFinal")
    Call<String> approveAsFinal(@Body Case caseModel);

    /**
     * The Java name says draft, but the path is NewCaseVersion, and the call posts the whole Case
     * model.
     */
    @POST("Case/NewCaseVersion")
    Call<Boolean> submitAsDraft(@Body Case caseModel);

    @GET("Case/GetCaseAnnouncement/{caseId}")
    Call<List<Company>> getCaseAnnouncements(@Path("caseId") int caseId);

    @POST("Case/SendBack")
    Call<String> sendCaseBack(@Body Case caseModel);

    @POST("Case/CancelCase")
    Call<String> cancelCase(@Body Case caseModel);

    @GET("TaskManagement/GetUserTaskList/{userId}")
    Call<List<Task>> getTasksList(@Path("userId") int userId);

    @GET("TaskManagement/GetAssignedTaskList/{userId}")
    Call<List<Task>> getAssignedTasksList(@Path("userId") int userId);

    @GET("TaskManagement/UpdateTask/{taskManagementID}")
    Call<Task> acceptTask(@Path("taskManagementID") int taskManagementID);

    /**
     * All three values go into path segments. finish is an int flag, and the free-text response is
     * percent-encoded, so characters such as '/' or spaces cannot break the path.
     */
    @GET("TaskManagement/UpdateTaskDetails/{taskId}/{finish}/{response}")
    Call<Task> updateTask(@Path("taskId") int taskId,
                          @Path("finish") int finish,
                          @Path("response") String response);

    @GET("TaskManagement/GetTaskDetails/{taskManagementID}")
    Call<TaskDetailsResponse> getTaskDetails(@Path("taskManagementID") int taskManagementID);

    @POST("TaskManagement/UpdateTaskRating")
    Call<TaskRatingItem> updateTaskRating(@Body UpdateTaskRating request);

    @GET("User/GetDcaaUserList")
    Call<List<Staff>> getStaffList();

    @POST("Case/GetCaseToUpdate")
    Call<String> tranferOccurrenceToCase(@Body Occurence occurrence);

    @POST("Occurrence/TakeOverOccurrence")
    Call<String> takeOverOccurrence(@Body Occurence occurrence);

    /**
     * The template puts the occurrence id first, but the Java parameters list userID first. A call
     * recordOnsiteOccurrence(7, 30) builds Occurrence/RecordOnSiteDate/30/7, so callers must
     * follow the parameter order, not the URL order.
     */
    @GET("Occurrence/RecordOnSiteDate/{fOccuranceID}/{UserID}")
    Call<Occurence> recordOnsiteOccurrence(@Path("UserID") int userID,
                                           @Path("fOccuranceID") int fOccuranceID);

    @GET("User/GetUserProfile/{userId}")
    Call<ProfileResponse> getUserProfile(@Path("userId") int userId);

    /**
     * The three values fill the segments in template order. Each string is percent-encoded, so
     * reserved characters in them do not split the path.
     */
    @GET("User/ChangePassword/{userId}/{oldPassword}/{newPassword}")
    Call<String> changeUserPassword(@Path("userId") int userId,
                                    @Path("oldPassword") String oldPassword,
                                    @Path("newPassword") String newPassword);

    /**
     * Posts a User object, presumably carrying the device's messaging token. The reply is read as
     * a Boolean.
     */
    @POST("Account/UpdateFCMToken")
    Call<Boolean> userUpdateFCMToken(@Body User user);

    @POST("Occurrence/ArchiveOccurrence")
    Call<String> archiveOccurrence(@Body Occurence occurence);

    /**
     * Acknowledging and archiving both post and return NotificationResponse, so the caller gets
     * the updated notification state back.
     */
    @POST("Notification/Acknowledge")
    Call<NotificationResponse> acknowledgeNotification(@Body NotificationResponse notificationResponse);

    @POST("Notification/ArchiveNotification")
    Call<NotificationResponse> archiveNotification(@Body NotificationResponse notificationResponse);

    @POST("Occurrence/NotInterestedOcc")
    Call<String> closeOccurrence(@Body Occurence occurence);

    @POST("Notification/NotInterestedNotif")
    Call<String> closeNotification(@Body NotificationResponse notificationResponse);

    @POST("Notification/TakeOverNotification")
    Call<String> takeOverNotification(@Body NotificationResponse notificationResponse);

    /**
     * submitNotification and addUpdateNotification both post to Notification/Add, but with
     * different body types, NotificationResponse and CreateNotificationRequest. Both return raw
     * bodies.
     */
    @POST("Notification/Add")
    Call<ResponseBody> submitNotification(@Body NotificationResponse notificationResponse);

    @GET("Notification/GetNotification/{notificationId}")
    Call<ResponseBody> showNotification(@Path("notificationId") int notificationId);

    @POST("Notification/Add")
    Call<ResponseBody> addUpdateNotification(@Body CreateNotificationRequest createNotification);

    /**
     * typeId selects the kind of custody list, and occId selects the occurrence. Both are matched
     * to the template by name.
     */
    @GET("Case/GetCaseCustodyItems/{typeId}/{occId}")
    Call<List<CustodyItem>> getCustodyItems(@Path("typeId") int typeId, @Path("occId") int occId);

    /**
     * Adding and updating a custody item each return the CustodyItem the server reports back, so
     * callers can use it in place of what they sent.
     */
    @POST("Case/AddCustodyItem")
    Call<CustodyItem> addCustody(@Body CustodyItem custodyItem);

    @POST("Case/UpdateCustodyItem")
    Call<CustodyItem> updateCustody(@Body CustodyItem custodyItem);

    @GET("Case/GetSafetyRec/{caseId}")
    Call<List<SafetyRecommendation>> getCaseSafetyRecommendations(@Path("caseId") int caseId);

    @POST("Account/UpdateCompanyData")
    Call<Company> updateCompany(@Body Company company);

    @POST("Account/AddCompany")
    Call<Company> addCompany(@Body AddCompanyRequest company);

    @POST("Case/AddActionPlan")
    Call<ActionPlan> addActionPlan(@Body ActionPlan actionPlan);

    @POST("Case/AddSafetyRecomendation")
    Call<SafetyRecommendation> addSafetyRecommendation(@Body SafetyRecommendation sfRecommendation);

    @POST("ActionPlan/ApproveActionPlan")
    Call<String> approveActionPlan(@Body ActionPlan actionPlan);

    @POST("Case/EditSafetyRecomendation")
    Call<SafetyRecommendation> editSafetyRecommendation(@Body SafetyRecommendation sfRecommendation);

    @POST("Case/EditActionPlan")
    Call<ActionPlan> editActionPlan(@Body ActionPlan actionPlan);

    @GET("Case/DeleteSafetyRecomendation/{safetyRecommendationsID}")
    Call<String> deleteSafetyRecommendation(@Path("safetyRecommendationsID") int safetyRecommendationsID);

    /**
     * Action plan details are looked up by a safety recommendation id, not by an action plan id.
     */
    @GET("ActionPlan/GetAPDetails/{safetyRecID}")
    Call<ActionPlan> getActionPlanDetails(@Path("safetyRecID") int safetyRecID);

    @POST("Account/SendInvite")
    Call<String> sendUserInvite(@Body InviteUserRequest inviteUserRequest);

    /**
     * Rejecting and approving both take a Gson JsonArray of user ids, so several users can be
     * handled in one request. An empty array still sends a valid body.
     */
    @POST("Account/RejectChkUsers")
    Call<String> rejectUser(@Body JsonArray userIDs);

    @POST("Account/ApproveChkUsers")
    Call<String> approveUser(@Body JsonArray userIDs);

    /**
     * Although this is a lookup, it is a POST: the group filter travels in the
     * GetInvestigatorsRequest body, not in the path.
     */
    @POST("Account/GetAllUsersByGroupID")
    Call<List<User>> getAllInvestigators(@Body GetInvestigatorsRequest userGroupId);

    @GET("Account/CompanyList")
    Call<List<Company>> getCompanyList();

    /**
     * Assigns an audit investigator to a case with a GET that puts both ids in the path and reads
     * the reply as a String.
     */
    @GET("Case/AssignAuditInvestigator/{caseId}/{investigatorId}")
    Call<String> assignAuditor(@Path("caseId") int caseId, @Path("investigatorId") int investigatorId);

    @GET("Audit/GetIEWithAuditChecklist/{caseID}")
    Call<List<Audit>> getAllAuditChecklist(@Path("caseID") int caseID);

    @GET("Audit/GetChecklist/{actionPlanSafetyID}")
    Call<AuditCheckList> getAuditCheckList(@Path("actionPlanSafetyID") int actionPlanSafetyID);

    @POST("Audit/UpdateAuditChecklist")
    Call<String> updateAuditCheckList(@Body AuditCheckList auditCheckList);

    @GET("ActionPlan/GetFinalReportStatus/{case_id}")
    Call<FinalStatusReportResponse> getFinalReportStatus(@Path("case_id") int caseId);

    /**
     * An audit report is scoped to both a case and an involved entity. The first argument fills
     * {caseId} and the second fills {entityId}.
     */
    @GET("Audit/GetAuditReport/{caseId}/{entityId}")
    Call<AuditReportResponse> getAuditReport(@Path("caseId") int caseId, @Path("entityId") int entityId);

    @GET("ActionPlan/GetAuditChartData")
    Call<AuditChartResponse> getAuditChartData();

    @GET("Case/GetEntitiesInvolved")
    Call<List<CasesEntitiesIncidents>> getCaseEntities();

    @GET("Case/GetInvolvedEntityCases/{userID}")
    Call<List<InvolvedCase>> getInvolvedCaseList(@Path("userID") int userId);

    @POST("Comment/AddNewCommentForSection")
    Call<String> addCaseComment(@Body AddCommentRequest comment);

    /**
     * Comments are fetched with a POST whose body holds the query parameters. The sibling
     * CheckCommentFields call takes its own request type.
     */
    @POST("Comment/GetAllCommentsForGuid")
    Call<List<Comment>> getCaseComments(@Body GetCaseCommentsRequest commentRequest);

    @POST("Comment/CheckCommentFields")
    Call<List<CommentCheck>> getCaseCommentsCheckList(@Body GetCaseCommentsCheckListRequest commentRequest);

    @GET("Case/GetCaseFindings")
    Call<CaseFindingsResponse> getCaseFindings();

    /**
     * involvedIDs is one path segment. However the caller joins several ids into it, a '/' would
     * be percent-encoded rather than starting a new segment.
     */
    @GET("Case/SendAnnouncement/{userId}/{caseId}/{involvedIDs}")
    Call<List<Company>> sendAnnouncements(@Path("userId") int userId, @Path("caseId") int caseId, @Path("involvedIDs") String involvedIDs);

    @GET("Case/GetCasesReportedMonthly")
    Call<DashboardChartResponse> getDashboardCaseChart();

    @GET("Case/GetUserDashboard")
    Call<CaseOverviewResponse> getDashboardCaseOverview();

    @GET("Notification/GetNotificationChartData")
    Call<NotificationsChartResponse> getNotificationsChartData();

    @GET("Notification/GetHeatMapPoints")
    Call<List<HeatMapItem>> getNotificationsHeatMap();

    @GET("Account/GetAllUserTypes")
    Call<List<UserType>> getAllUserType();

    @GET("User/AssignDutyInvestigator/{investigatorId}")
    Call<AssignDutyResponse> assignDutyInvestigator(@Path("investigatorId") int investigatorId);

    @GET("User/GetDCAATeamChartData/{userId}")
    Call<TeamChartResponse> getTeamChartData(@Path("userId") int userId);

    @GET("Account/GetUsersToApprove/{userId}")
    Call<List<UsersToApprove>> getUsersToApprove(@Path("userId") int userId);

    /**
     * userType is sent as a plain int segment after the user id. The reply is a single count
     * response, not a list of rooms.
     */
    @GET("Chat/GetUserChatRooms/{userID}/{userType}")
    Call<GetChatMessagesCountResponse> getChatMessagesCount(@Path("userID") int userID,
                                                            @Path("userType") int userType);

    /**
     * The image analysis reply is kept as a Gson JsonObject with no fixed model, so callers read
     * fields by name and must check for missing ones.
     */
    @GET("AI/AnalyzeImage/{attachmentID}")
    Call<JsonObject> analyzeImage(@Path("attachmentID") int attachmentID);
}
