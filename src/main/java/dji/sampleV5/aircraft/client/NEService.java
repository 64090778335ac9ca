/*
 * Declares the Retrofit endpoints for the app's backend: users and organizations, drones, flight
 * bookings and their lifecycle, tokens, incidents and file transfers. Each method returns a Call
 * that does nothing until the caller executes or enqueues it. Fixed paths resolve against the
 * Retrofit base URL, while @Url methods take their address from the caller. Most methods accept a
 * @QueryMap whose entries are appended to the query string.
 */
package dji.sampleV5.aircraft.client;

import com.zallelix.data.APIResponse;
import com.zallelix.data.AppVersionInfo;
import com.zallelix.data.Booking;
import com.zallelix.data.BookingsResponse;
import com.zallelix.data.Drone;
import com.zallelix.data.DroneRegisterResponse;
import com.zallelix.data.LocationInfo;
import com.zallelix.data.NEDefaultResponse;
import com.zallelix.data.NEMission;
import com.zallelix.data.PresignedURLIResponse;
import com.zallelix.data.ServerInfo;
import com.zallelix.data.TokenResponse;

import data.Organization;
import data.UserInfo;

import dji.sampleV5.aircraft.data.FlightOps;
import dji.sampleV5.aircraft.models.InboundWebhookPostDto;
import dji.sampleV5.aircraft.models.IncidentRequest;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface NEService {

    @GET("api/self")
    Call<UserInfo> self();

    @GET
    Call<Organization> getOrganization(@Url String url);

    @GET
    Call<List<Organization>> getListOrganization(@Url String url);

    @GET("api/login")
    Call<Response<Object>> login();

    @GET
    Call<List<AppVersionInfo>> getAppVersionsInfo(@Url String url);

    @GET
    Call<ServerInfo> getAppConfig(@Url String url);

    @GET("api/organizations/self")
    Call<UserInfo> orgSelf();

    /**
     * Each map entry becomes one query parameter, and an empty map adds none.
     */
    @GET("admin/locations")
    Call<List<LocationInfo>> locations(@QueryMap Map<String, String> options);

    @GET("admin/drones")
    Call<List<Drone>> getAllDrones();

    @FormUrlEncoded
    @POST("admin/drones")
    Call<DroneRegisterResponse> registerDroneWithDroneType(@Field("serialNumber") String sn, @Field("type") String type);

    /**
     * Bracketed names such as options[geofenceMode] are sent as literal form keys. Retrofit leaves
     * out any field whose value is null, so allowedInvites or geofenceMode can be omitted.
     */
    @FormUrlEncoded
    @POST("admin/flights")
    Call<Booking> createFlight(@Field("locationId") String locationId, @Field("reservationStartTime") String reservationStartTime, @Field("tmpDroneId") String tmpDroneId, @Field("userId") String userId, @Field("allowedInvites") Integer allowedInvites, @Field("options[geofenceMode]") String geofenceMode, @QueryMap Map<String, String> options);

    /**
     * Adds the objective text, incident id and destination coordinates as string fields in the
     * same bracketed form.
     */
    @FormUrlEncoded
    @POST("admin/flights")
    Call<Booking> createFlightTo(@Field("locationId") String locationId, @Field("reservationStartTime") String reservationStartTime, @Field("tmpDroneId") String tmpDroneId, @Field("userId") String userId, @Field("allowedInvites") Integer allowedInvites, @Field("options[geofenceMode]") String geofenceMode, @Field("options[objective][text]") String objectiveText, @Field("incidentId") String incidentId, @Field("options[destinations][location][lat]") String destinationLat, @Field("options[destinations][location][lng]") String destinationLng, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Call<NEDefaultResponse> postAssignDroneToFlight(@Url String uri, @Field("tmpDroneId") String tmpDroneId, @Field("userId") String userId, @QueryMap Map<String, String> options);

    /**
     * Posts with no body, so only the query options are sent.
     */
    @POST
    Call<NEDefaultResponse> postInitVideo(@Url String uri, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @PUT
    Call<APIResponse> putMakeReadyEncoded(@Url String uri, @Field("userId") String userId, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("admin/anonymous-magiclink")
    Call<ResponseBody> generateQrCode(@Field("ttl") String ttl, @Field("flightId") String flightId);


    /**
     * The userId query parameter is sent together with the entries of params.
     */
    @GET
    Call<TokenResponse> getAgoraToken(@Url String url, @Query("userId") String id, @QueryMap Map<String, String> params);

    @PUT
    Call<ResponseBody> putCompleteFlight(@Url String uri, @QueryMap Map<String, String> options);

    @GET("api/bookings")
    Call<BookingsResponse> getBookingsByUserId(@Query("userId") String userId);

    @GET("api/bookings")
    Call<BookingsResponse> getBookingsBySerialNumber(@Query("sn") String serialNumber);


    /**
     * Issues a GET request and parses the body as FlightOps.
     */
    @GET
    Call<FlightOps> postStatusFlight(@Url String uri, @QueryMap Map<String, String> options);

    @GET("admin/firebase-key")

    Call<ResponseBody> getFirebaseKey();

    @GET("admin/identity-pool")
    Call<ResponseBody> getIdentityPoolId();

    @GET
    Call<List<Booking>> getGuidedBookings(@Url String url);

    @GET
    Call<List<NEMission>> getMissionListByLocationId(@Url String url, @Query("locationId") String locationId, @Query("flightId") String flightId, @QueryMap Map<String, String> options);

    /**
     * Sends the single part as multipart/form-data, and Call<Void> discards the response body.
     */
    @Multipart
    @PUT
    Call<Void> uploadFileToAWS(@Url String url, @Part MultipartBody.Part file);

    /**
     * Sends the RequestBody as-is, with its own content type and no multipart envelope.
     */
    @PUT
    Call<Void> uploadFileNoneMultipartToAWS(@Url String url, @Body RequestBody file);

    /**
     * The photo goes as a text form field, so the caller must encode the bytes into a string
     * first.
     */
    @FormUrlEncoded
    @POST
    Call<APIResponse> uploadPhotoByteArray(@Url String url, @Field("photo") String photoBasedCode64, @Field("fileExtension") String fileExtension);

    @GET
    Call<String> getWSToken(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Retrofit omits any query parameter whose value is null.
     */
    @GET
    Call<PresignedURLIResponse> getPresignedURL(@Url String url, @Query("pubId") String pubId, @Query("captureTime") String captureTime, @Query("extension") String extension, @Query("suffix") String suffix);

    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * A leading slash resolves against the host root and drops any path in the base URL, while
     * editIncident, which has no slash, resolves relative to it.
     */
    @DELETE("/incident-web/{id}")
    Call<ResponseBody> resolveIncident(@Path("id") String id, @QueryMap Map<String, String> options);

    @PUT("incident-web/{id}")
    Call<ResponseBody> editIncident(@Path("id") String id,
                                    @Body IncidentRequest body,
                                    @QueryMap Map<String, String> options);

    @POST("/incident-web")
    Call<ResponseBody> createIncident(@Body InboundWebhookPostDto body, @QueryMap Map<String, String> options);

    /**
     * Unlike the other incident calls, this one sends no options map.
     */
    @PUT("/incident-web/{id}/assign-to-flight")
    Call<ResponseBody> assignToFlight(@Path("id") String incidentId);

    @GET
    Call<ResponseBody> downloadMissionFile(@Url String url, @QueryMap Map<String, String> options);
}
