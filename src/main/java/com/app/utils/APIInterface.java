/*
 * Declares the server's remote calls for Retrofit. Every method POSTs to the same index.php path
 * and sends its whole request as one data query parameter, so the methods differ only in the
 * response bean Gson decodes the reply into. Because the path and parameter name never vary, the
 * operation to run has to be identified inside the data string itself. The calls cover logins for
 * several user roles, fee collection and pending-fee reports, feedback, circulars, classwork,
 * attendance, report cards and receipts.
 */
package com.app.utils;

import com.app.beans.AdminLoginResponse;
import com.app.beans.BlockUnclockUserResponse;
import com.app.beans.BranchWiseCollectionResponse;
import com.app.beans.BranchWiseFeedbackResponse;
import com.app.beans.BranchWiseReceiptDetailsResponse;
import com.app.beans.CircularCreateResponse;
import com.app.beans.CircularDeleteResponse;
import com.app.beans.CircularListResponse;
import com.app.beans.ClassWorkGetSingleResponse;
import com.app.beans.ClassworkSubmitResponse;
import com.app.beans.CreateReportCardResoonse;
import com.app.beans.DeleteFeesReceiptResponse;
import com.app.beans.FeedBackDeleteResponse;
import com.app.beans.FeedbackForTeacherResponse;
import com.app.beans.FeedbackInsert;
import com.app.beans.FeedbackOfBranchResponse;
import com.app.beans.FeesInsertResponse;
import com.app.beans.GetAllReceiptResponse;
import com.app.beans.GetClassWiseAttendanceResponse;
import com.app.beans.GetSingleStudentAttendanceMonthlyResponse;
import com.app.beans.GetStudentFeesDetailsResponse;
import com.app.beans.GetStudentResponse;
import com.app.beans.HOLoginResponse;
import com.app.beans.MarkStudentAttendanceResponse;
import com.app.beans.ParentLoginResponse;
import com.app.beans.PendingFeesBranchParticularWiseResponse;
import com.app.beans.PendingFeesBranchWiseResponse;
import com.app.beans.PendingFeesForSingleStandardResponse;
import com.app.beans.PendingFeesRegionWiseReponse;
import com.app.beans.PendingReportRegiontWiseResponse;
import com.app.beans.RMLoginResponse;
import com.app.beans.ReceiptDetailsResponse;
import com.app.beans.RegionWiseCollectionResponse;
import com.app.beans.RegionWiseFeedbackResponse;
import com.app.beans.StudentReportCardResponse;
import com.app.beans.TeacherLoginResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit's create builds the implementation. Each method returns a Call that sends nothing until
 * it is executed or enqueued, and a Call can run only once.
 */
public interface APIInterface {

    /**
     * The data value travels URL-encoded in the query string, not in the POST body, so a large
     * payload makes the request URL longer.
     */
    @POST("index.php")
    Call<AdminLoginResponse> adminUserLogin(@Query("data") String data);

    /**
     * Branch and region variants come in pairs here and below (collection, feedback, pending
     * fees); they share the same request shape but decode into different beans.
     */
    @POST("index.php")
    Call<BranchWiseCollectionResponse> branchWiseCollection(@Query("data") String data);

    @POST("index.php")
    Call<RegionWiseCollectionResponse> regionWiseCollection(@Query("data") String data);

    @POST("index.php")
    Call<BranchWiseFeedbackResponse> getBranchWiseFeedback(@Query("data") String data);

    @POST("index.php")
    Call<RegionWiseFeedbackResponse> getRegionWiseFeedback(@Query("data") String data);

    /**
     * Each role has its own login method (admin, HO, region manager, teacher, parent) because each
     * reply maps to a different response bean, even though all of them hit the same endpoint.
     */
    @POST("index.php")
    Call<HOLoginResponse> hoUserLogin(@Query("data") String data);

    @POST("index.php")
    Call<PendingFeesBranchWiseResponse> getPendingFeesBranchWise(@Query("data") String data);

    @POST("index.php")
    Call<PendingFeesBranchParticularWiseResponse> getPendingFeesBranchParticularWise(@Query("data") String data);

    @POST("index.php")
    Call<PendingFeesRegionWiseReponse> getPendingFeesRegionWise(@Query("data") String data);

    @POST("index.php")
    Call<StudentReportCardResponse> getStudentReportCard(@Query("data") String data);

   /**
    * One call handles both blocking and unblocking, so the direction must be carried in data.
    */
   @POST("index.php")
    Call<BlockUnclockUserResponse> blockUnblockUser(@Query("data") String data);

    @POST("index.php")
    Call<BranchWiseReceiptDetailsResponse> branchWiseReceiptCollection(@Query("data") String data);



    @POST("index.php")
    Call<RMLoginResponse> regionmanagerUserLogin(@Query("data") String data);




    @POST("index.php")
    Call<TeacherLoginResponse> teacherUserLogin(@Query("data") String data);

    @POST("index.php")
    Call<FeedbackForTeacherResponse> feedbackForTeacher(@Query("data") String data);

    @POST("index.php")
    Call<CircularListResponse> circularList(@Query("data") String data);

    /**
     * Adding and updating go through one call, so data has to signal whether the record is new.
     */
    @POST("index.php")
    Call<ClassworkSubmitResponse> addUpdateClassWork(@Query("data") String data);

    @POST("index.php")
    Call<ClassWorkGetSingleResponse> classworkFetchSingle(@Query("data") String data);

    @POST("index.php")
    Call<GetStudentResponse> getStudentList(@Query("data") String data);

    /**
     * Attendance is written here and read back per class, or per student for a month, by the two
     * calls below.
     */
    @POST("index.php")
    Call<MarkStudentAttendanceResponse> markStudentAttendance(@Query("data") String data);

    @POST("index.php")
    Call<GetClassWiseAttendanceResponse> getClassWiseAttendance(@Query("data") String data);

    @POST("index.php")
    Call<GetSingleStudentAttendanceMonthlyResponse> singleStudentAttendanceMonthly(@Query("data") String data);

    @POST("index.php")
    Call<CreateReportCardResoonse> createReportCard(@Query("data") String data);

    /**
     * The method is named deletFeedback, and callers must use this spelling.
     */
    @POST("index.php")
    Call<FeedBackDeleteResponse> deletFeedback(@Query("data") String data);


    @POST("index.php")
    Call<ParentLoginResponse> parentUserLogin(@Query("data") String data);

    @POST("index.php")
    Call<GetStudentFeesDetailsResponse> getStudentFeesDetails(@Query("data") String data);

    @POST("index.php")
    Call<ReceiptDetailsResponse> getReceiptForTransaction(@Query("data") String data);

    /**
     * Records a fee payment; receipts are read through getReceiptForTransaction above and
     * getAllReceipt below, and removed with deleteReceipt.
     */
    @POST("index.php")
    Call<FeesInsertResponse> insertStudentFees(@Query("data") String data);

    @POST("index.php")
    Call<CircularCreateResponse> createCircular(@Query("data") String data);

    @POST("index.php")
    Call<CircularDeleteResponse> deleteCircular(@Query("data") String data);

    @POST("index.php")
    Call<FeedbackInsert>insertFeedback(@Query("data") String data);

    @POST("index.php")
    Call<FeedbackOfBranchResponse> getFeedbackOfBranch(@Query("data") String data);

    @POST("index.php")
    Call<GetAllReceiptResponse> getAllReceipt(@Query("data") String data);


    @POST("index.php")
    Call<DeleteFeesReceiptResponse> deleteReceipt(@Query("data") String data);


    @POST("index.php")
    Call<PendingReportRegiontWiseResponse> pendingReportRegionWise(@Query("data") String data);



    /**
     * Narrows pending fees to one standard, alongside the branch, branch-particular and region
     * breakdowns above.
     */
    @POST("index.php")
    Call<PendingFeesForSingleStandardResponse> getPendingFeesForSingleStandard(@Query("data") String data);

}
