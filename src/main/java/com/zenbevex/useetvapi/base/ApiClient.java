/*
 * Declares the Retrofit endpoints the app uses. Each method maps to one HTTP request and returns
 * an unexecuted Call, whose body is converted to the named type by the converter the building
 * factory installs. The interface holds no base URL: BaseRequest's getters pass it to different
 * ApiService factory methods, and each relative path here resolves against that factory's base. A
 * caller must execute or enqueue the Call. A Call runs only once, so a retry needs clone().
 */
package com.zenbevex.useetvapi.base;

import com.zenbevex.useetvapi.model.indihome.IndihomeResponse;
import com.zenbevex.useetvapi.response.BannerResponse;
import com.zenbevex.useetvapi.response.ChargingPaymentResponse;
import com.zenbevex.useetvapi.response.DetilEventResponse;
import com.zenbevex.useetvapi.response.DetilVideoResponse;
import com.zenbevex.useetvapi.response.EventResponse;
import com.zenbevex.useetvapi.response.ForceUpdateResponse;
import com.zenbevex.useetvapi.response.HomeResponse;
import com.zenbevex.useetvapi.response.IndihomeLoginResponse;
import com.zenbevex.useetvapi.response.IndihomeSessionResponse;
import com.zenbevex.useetvapi.response.KaraokeResponse;
import com.zenbevex.useetvapi.response.LoginResponse;
import com.zenbevex.useetvapi.response.MenuListCategoryResponse;
import com.zenbevex.useetvapi.response.MovieResponse;
import com.zenbevex.useetvapi.response.PaymentOptionResponse;
import com.zenbevex.useetvapi.response.PopularTvProgramResponse;
import com.zenbevex.useetvapi.response.RadioResponse;
import com.zenbevex.useetvapi.response.RamadhanResponse;
import com.zenbevex.useetvapi.response.RegisterResponse;
import com.zenbevex.useetvapi.response.RequestAppTokenResponse;
import com.zenbevex.useetvapi.response.SearchResultResponse;
import com.zenbevex.useetvapi.response.SocialMediaResponse;
import com.zenbevex.useetvapi.response.StaticPageResponse;
import com.zenbevex.useetvapi.response.SubscriptionResponse;
import com.zenbevex.useetvapi.response.ThirdPartyAccessValidationResponse;
import com.zenbevex.useetvapi.response.TodaysFavoriteResponse;
import com.zenbevex.useetvapi.response.TvChannelResponse;
import com.zenbevex.useetvapi.response.TvScheduleResponse;
import com.zenbevex.useetvapi.response.UpdatePasswordResponse;
import com.zenbevex.useetvapi.response.UpdateProfilePictureResponse;
import com.zenbevex.useetvapi.response.UrlStreamResponse;
import com.zenbevex.useetvapi.response.VideoByCategoryResponse;
import com.zenbevex.useetvapi.response.VideoCategoryResponse;
import com.zenbevex.useetvapi.response.econcert.EconcertBannerResponse;
import com.zenbevex.useetvapi.response.econcert.EconcertCheckPurchasingResponse;
import com.zenbevex.useetvapi.response.econcert.EconcertFaqResponse;
import com.zenbevex.useetvapi.response.econcert.EconcertResponse;
import com.zenbevex.useetvapi.response.purchase.CalculatePackageResponse;
import com.zenbevex.useetvapi.response.purchase.PackageListResponse;
import com.zenbevex.useetvapi.response.purchase.PaymentFinnetResponse;
import com.zenbevex.useetvapi.response.purchase.PaymentInfoResponse;
import com.zenbevex.useetvapi.response.purchase.PaymentListResponse;
import com.zenbevex.useetvapi.response.purchase.PremiumVodCategoryResponse;
import com.zenbevex.useetvapi.response.purchase.PremiumVodItemByCategoryResponse;
import com.zenbevex.useetvapi.response.purchase.PurchaseHistoryResponse;
import com.zenbevex.useetvapi.response.worldcup.CategoryResponse;
import com.zenbevex.useetvapi.response.worldcup.WorldcupVideoResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiClient {
    /**
     * The fixed type=json query written into the path is sent along with the app_id and app_secret
     * form fields, which Retrofit URL-encodes into the body.
     */
    @FormUrlEncoded
    @POST("get/accesstoken?type=json")
    Call<RequestAppTokenResponse> getApplicationTokenRequest(@Field("app_id") String appID, @Field("app_secret") String appSecret);

    @GET("android/get/homebanner")
    Call<BannerResponse> getBannerRequest();

    /**
     * The category code fills a single path segment and is percent-encoded. The trailing 0 here,
     * and the 1 in the next path, are fixed segments sent unchanged.
     */
    @GET("android/get/video/list/{category_code}/0")
    Call<VideoByCategoryResponse> getVideoByCategoryRequest(@Path("category_code") String categoryCode);

    @GET("android/get/video/by/{video_id}/1")
    Call<DetilVideoResponse> getVideoDetailRequest(@Path("video_id") int videoID);

    /**
     * Some paths carry an ios/ prefix and others android/. Because they share this interface, all
     * of them resolve against the base URL of whichever client built the proxy.
     */
    @GET("ios/get/karaoke/popular")
    Call<KaraokeResponse> getKaraokeRequest();

    @GET("ios/get/radio")
    Call<RadioResponse> getRadioRequest();

    @GET("ios/get/livestreaming")
    Call<EventResponse> getLivestremingRequest();

    @GET("android/get/channel/list?bein=true")
    Call<TvChannelResponse> getTvChannelRequest(@Query("usertoken") String userToken, @Query("indihome_sessid") String indihomeSessID, @Query("dev_id") String devID, @Query("tv_code") String tvCode);

    @GET("ios/get/schedules/{tv_code}/{date}")
    Call<TvScheduleResponse> getTvScheduleRequest(@Path("tv_code") String tvCode, @Path("date") String date);

    @GET("services/get/usersubscription/{user_account}/{user_token}")
    Call<SubscriptionResponse> getUserSubscriptionRequest(@Path("user_account") String useraccount, @Path("user_token") String usertoken);

    /**
     * The first argument, although named useraccount, goes out as the token query parameter, and
     * vodID goes out as vod_id.
     */
    @GET("services/getBillingMethode")
    Call<PaymentOptionResponse> getPaymentOptionRequest(@Query("token") String useraccount, @Query("vod_id") int vodID);

    @GET("ios/get/search")
    Call<SearchResultResponse> getSearchResultRequest(@Query("keyword") String keyword);

    /**
     * The two charging calls share ChargingPaymentResponse. They differ only in path and in
     * whether the code is sent as clipcode or as vc.
     */
    @GET("services/trx_voucher")
    Call<ChargingPaymentResponse> getChargingTelkomselRequest(@Query("token") String token, @Query("clipcode") String clipcode, @Query("vod_id") int vodID);

    @GET("services/trx_speedy")
    Call<ChargingPaymentResponse> getChargingIndihomeRequest(@Query("token") String token, @Query("vc") String vc, @Query("vod_id") int vodID);

    /**
     * Six form fields are sent. Retrofit omits a field whose value is null rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("createuser?outputtype=json")
    Call<RegisterResponse> postRegisterRequest(@Field("userAccount") String userAccount, @Field("password") String password, @Field("username") String userName,@Field("userType") String userType,@Field("mobile") String mobile,@Field("email") String email);

    @FormUrlEncoded
    @POST("register/user")
    Call<RegisterResponse> postRegisterUserRequest(@Field("full_name") String fullName, @Field("password") String password, @Field("gender") String gender,@Field("dob") String dob,@Field("no_hp") String mobile,@Field("email") String email);

    @FormUrlEncoded
    @POST("register/update")
    Call<BaseResponse> postUpdateProfile(@Field("usertoken") String usertoken,@Field("dob") String dob, @Field("gender") String gender, @Field("no_hp") String mobile);

    @FormUrlEncoded
    @POST("services/login?type=json")
    Call<LoginResponse> postLoginRequest(@Field("username") String userAccount, @Field("password") String password);

    /**
     * The leading slash makes this path absolute. It therefore replaces any path part of the base
     * URL and keeps only the scheme and host.
     */
    @GET("/testing/getindihomeidnat/{indihome_id}")
    Call<IndihomeSessionResponse> getIndihomeNat(@Path("indihome_id") String indihomeID);

    /**
     * Same channel-list path as getTvChannelRequest, but without bein=true and with an ipaddress
     * query added.
     */
    @GET("android/get/channel/list")
    Call<TvChannelResponse> getCurrentScheduleRequest(@Query("ipaddress") String ipaddress, @Query("usertoken") String userToken, @Query("indihome_sessid") String indihomeSessID);

    @FormUrlEncoded
    @POST("get/login/indihome")
    Call<IndihomeLoginResponse> postIndihomeLoginRequest(@Field("usertoken") String userAccount);

    @GET("get/menu_ramadhan/list")
    Call<RamadhanResponse> getRamadhanMenuContentRequest();

    /**
     * The source argument picks the path segment. Every parameter entry becomes a query parameter
     * and every userData entry becomes a form field. Retrofit rejects a null map or a null key.
     */
    @FormUrlEncoded
    @POST("get/login/{source}")
    Call<SocialMediaResponse> postSocialMediaRequest(@Path("source") String src, @QueryMap HashMap<String, String> parameter, @FieldMap HashMap<String, String> userData);

    /**
     * This is also an absolute path, so only the base URL's host is used, and the appsid query is
     * fixed.
     */
    @GET("/getSession.php?appsid=USEETV")
    Call<IndihomeSessionResponse> getIndihomeSession();

    /**
     * The whole input string becomes one encoded path segment, and the request carries no fields.
     */
    @POST("services/interapp/validasi/{data}")
    Call<ThirdPartyAccessValidationResponse> postThirdPartyAccessValidation(@Path("data") String inputData);

    @GET("get/menu/list")
    Call<MenuListCategoryResponse> getMenuListRequest();

    @POST("resetpassword")
    @FormUrlEncoded
    Call<BaseResponse> postResetPassword(@Field("username") String userToken);

    /**
     * Sends the same username and password fields as postLoginRequest but to auth/login. Both
     * return LoginResponse, so the method a caller picks decides the endpoint.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginResponse> postLoginV3(@Field("username") String userAccount, @Field("password") String password);

    /**
     * The field name here is userToken in camel case, unlike the usertoken and user_token
     * spellings elsewhere. Each endpoint's exact spelling has to be kept.
     */
    @FormUrlEncoded
    @POST("auth/check")
    Call<BaseResponse> checkAuthToken(@Field("userToken") String usertoken);

    /**
     * Fetches a session with a device id sent as a form POST, unlike the two GET session lookups
     * above.
     */
    @FormUrlEncoded
    @POST("p/session/get-session")
    Call<IndihomeSessionResponse> getMySession(@Field("device_id") String deviceId);

    @GET("ios/get/category/movie/{type}/list")
    Call<MovieResponse> getMovieListRequest(@Path("type") String categoryMovie);

    @GET("ios/get/staticpage/list")
    Call<StaticPageResponse> getStaticPageRequest();

    @GET("ios/get/populartvprogram")
    Call<PopularTvProgramResponse> getPopularTvProgramRequest();

    @GET("ios/get/homecontenttype")
    Call<HomeResponse> getHomeContentTypeRequest();

    @GET("ios/get/videomenu/category/list")
    Call<VideoCategoryResponse> getVideoCategoryRequest();

    @GET("ios/get/todaysfavorite")
    Call<TodaysFavoriteResponse> getTodaysFavoriteRequest();

    @POST("package/get")
    Call<PackageListResponse> getPackageList();

    @POST("payment/finnet")
    Call<PaymentListResponse> getPaymentList();

    @FormUrlEncoded
    @POST("payment/calculate")
    Call<CalculatePackageResponse> getCalculatePackage(@Field("package") String idPackage);

    /**
     * Every map entry is sent as a form field. Nothing here fixes the keys, so the caller's map
     * must match what the endpoint reads.
     */
    @FormUrlEncoded
    @POST("payment/payfinnet")
    Call<PaymentFinnetResponse> postPayment(@FieldMap HashMap<String,String> map);

    @GET("payment/info")
    Call<PaymentInfoResponse> getPaymentInfo(@Query("invoice") String invoice);

    @GET("vod/category")
    Call<PremiumVodCategoryResponse> getPremiumVodCategory();

    /**
     * The category id goes out as a string while page goes out as a decimal form field, so a
     * caller pages through one category at a time.
     */
    @FormUrlEncoded
    @POST("vod/list")
    Call<PremiumVodItemByCategoryResponse> getPremiumVodItemByCategory(@Field("vod_category_id") String vod_category_id,@Field("user_token") String token,@Field("page") int page);

    @GET("ios/get/galleryevent")
    Call<EventResponse> getGalleryEventRequest();

    @GET("ios/get/livestreaming/by/{event_id}")
    Call<DetilEventResponse> getDetilLivestreamingEventByIdRequest(@Path("event_id") int eventId);

    /**
     * Follows the same FieldMap pattern as postPayment: the caller supplies every field of the
     * stream request.
     */
    @FormUrlEncoded
    @POST("player/playurl")
    Call<UrlStreamResponse> postUrlStreamRequest(@FieldMap HashMap<String,String> data);

    /**
     * Coordinates are passed as strings, so the caller decides their formatting. The scanned
     * content goes in the url field.
     */
    @FormUrlEncoded
    @POST("tracking/qrcode")
    Call<BaseResponse> trackScannedQr(@Field("user_token") String userToken, @Field("device_id") String deviceID,
                                      @Field("latitude") String lat, @Field("longitude") String lon,
                                      @Field("url") String data);

    @GET("update-app/notif")
    Call<ForceUpdateResponse> checkAppVersion();


    /**
     * Both values are query parameters, so a null id is dropped from the URL instead of being sent
     * empty.
     */
    @GET("concert/list")
    Call<EconcertResponse> getEconcertList(@Query("user_token") String userToken,@Query("id") String id);


    @FormUrlEncoded
    @POST("concert/check")
    Call<EconcertCheckPurchasingResponse> checkPurchasingStatus(@Field("user_token") String userToken, @Field("event_id") String eventId);

    @GET
    Call<ResponseBody> getStreamFile(@Url String fileUrl);

    @GET("info/faq")
    Call<EconcertFaqResponse> getFaqUrl();

    @FormUrlEncoded
    @POST("payment/history")
    Call<PurchaseHistoryResponse> getPurchaseHistory(@Field("usertoken") String userToken);

    @POST("p/setting/change-picture")
    @Multipart
    Call<UpdateProfilePictureResponse> postUploadAUpdateProfile(@Part MultipartBody.Part photo, @Part("user_token") RequestBody userToken);


    @POST("bannereconcert")
    Call<EconcertBannerResponse> getEconcertBanner();

    @FormUrlEncoded
    @POST("indihome/login")
    Call<IndihomeResponse> indihomeLogin(@Field("email") String email, @Field("password") String password);


    /**
     * This path alone starts with api/v2/, so it reaches its endpoint only through a client whose
     * base URL suits that prefix.
     */
    @FormUrlEncoded
    @POST("api/v2/set_new_password?type=json")
    Call<UpdatePasswordResponse> postUpdatePasswordRequest(@Field("user_token") String userToken, @Field("access_token") String accessToken, @Field("oldpassword") String inputOldPassword, @Field("newpassword") String inputNewPassword);

    @POST("worldcup/category")
    Call<CategoryResponse> getWorldcupCategory();

    /**
     * The category id and page number are ints, sent as decimal form fields.
     */
    @FormUrlEncoded
    @POST("worldcup/categorylist")
    Call<WorldcupVideoResponse> getWorldcupVideoByCategory(@Field("id_category") int categoryId, @Field("page") int page);

}
