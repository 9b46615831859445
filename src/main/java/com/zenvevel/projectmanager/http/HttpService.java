/*
 * Declares the Retrofit endpoint contract the app uses for its HTTP calls: each abstract method
 * maps one request to a path and to its form fields, query parameters, multipart parts or body,
 * and names the type its reply is parsed into. Retrofit builds the implementation as a proxy, and
 * every method except downFile returns an RxJava 1 Observable, which sends its request only when
 * subscribed. Most calls resolve against the Retrofit base URL. The OA and MB groups also add a
 * Domain-Name header, and the two download methods take their address per call through @Url. The
 * methods share no state; the only fields are two address constants.
 */
package com.zenvevel.projectmanager.http;

import com.zenvevel.projectmanager.activitys.assess.entity.AssessmentEntity;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessInfo;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessUnitList;
import com.zenvevel.projectmanager.activitys.assessment.entity.RecordList;
import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.BimUnityEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressAllEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressList2Entity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressListEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.SubProjectEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ValueEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.CommentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.WeekEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.AddManUnitEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.ApplyOA;
import com.zenvevel.projectmanager.activitys.contract.entity.ContractDetailKj;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.QueryApplyOA;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.activitys.device.entity.Condition;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceData;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.activitys.freetalk.entity.MsgEntity;
import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.MsgNum;
import com.zenvevel.projectmanager.activitys.homepage.entity.ProjectHomeSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionDetailEntity;
import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceListEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectDetailEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.material.entity.BarBean;
import com.zenvevel.projectmanager.activitys.material.entity.DeviceInfo;
import com.zenvevel.projectmanager.activitys.material.entity.LineBean;
import com.zenvevel.projectmanager.activitys.material.entity.MeterialInfo;
import com.zenvevel.projectmanager.activitys.material.entity.PieBean;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaInfoEntity;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MaterialsEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixUnitEntity;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.activitys.monitor.entity.VideoListEntity;
import com.zenvevel.projectmanager.activitys.percenter.entity.IntegralEntity;
import com.zenvevel.projectmanager.activitys.percenter.entity.PersonPicEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampHomeDetailKJEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.BankCardEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailKj;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.AddOADayDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.AddOAWeekDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectWeeklyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekDetailBody;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportProjectCodeEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogExist;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.ReportWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.AddCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.GetCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportBridgeEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportRoadEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTunnelEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BaseListResult;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.entity.PersonEntity2;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.http.oa.LoginOA;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.http.oa.OALoginEntity;
import com.zenvevel.projectmanager.http.oa.OAResponse;
import com.zenvevel.projectmanager.http.oa.zboa.OAAccount;
import com.zenvevel.projectmanager.http.oa.zboa.OADaily;
import com.zenvevel.projectmanager.http.oa.zboa.OADepartment;
import com.zenvevel.projectmanager.http.oa.zboa.OAWeekly;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpService {

    /**
     * An interface field is implicitly public static final, so this is a compile-time constant
     * that callers read as HttpService.OA_DOMAIN; no method here uses it directly. It keeps its
     * trailing slash, which Retrofit requires of any base URL so that relative paths resolve under
     * it.
     */
    String OA_DOMAIN = "https://sms2.example/";
    /**
     * Also an implicit public static final constant, read as HttpService.MB_DOMAIN, and it too
     * ends in the slash a Retrofit base URL needs. The MB-tagged methods further down send the
     * header value MB, but no method in the interface refers to this constant.
     */
    String MB_DOMAIN = "https://oms.example/";

    /**
     * Form-encoded POST to a relative path with no leading slash, so V3/SelectWorkDay2 resolves
     * under the base URL's own path rather than at the host root. uid, page and pid are ints and
     * go out even when 0, while a null puid or remark is left out of the body. The reply is one
     * SelectWorkDayEntity inside BaseDetailResult.
     */
    @FormUrlEncoded
    @POST("V3/SelectWorkDay2")
    Observable<BaseDetailResult<SelectWorkDayEntity>> getSelectWorkDay2(@Field("uid") int uid,
                                                                        @Field("page") int page,
                                                                        @Field("puid") String puid,
                                                                        @Field("remark") String remark,
                                                                        @Field("pid") int pid);

    /**
     * The int id is always sent, so 0 goes out as id=0 and is not omitted.
     */
    @FormUrlEncoded
    @POST("V3/WorkDay")
    Observable<BaseDetailResult<Object>> getWorkDay(@Field("uid") String uid,
                                                    @Field("summary") String summary,
                                                    @Field("plan") String plan,
                                                    @Field("id") int id);

    /**
     * wtype comes from the int type. Both ints are always sent.
     */
    @FormUrlEncoded
    @POST("V3/WorkWeek")
    Observable<BaseDetailResult<Object>> getWorkWeek(@Field("uid") String uid,
                                                     @Field("plan") String plan,
                                                     @Field("wtype") int type,
                                                     @Field("id") int id);

    /**
     * Sends the same five fields with the same null handling as getSelectWorkDay2, so one set of
     * caller arguments fits both. Only the path and the parse target, SelectWorkWeekEntity,
     * differ.
     */
    @FormUrlEncoded
    @POST("V3/SelectWorkWeek2")
    Observable<BaseDetailResult<SelectWorkWeekEntity>> getSelectWorkWeek2(@Field("uid") int uid,
                                                                          @Field("page") int page,
                                                                          @Field("puid") String puid,
                                                                          @Field("remark") String remark,
                                                                          @Field("pid") int pid);

    @FormUrlEncoded
    @POST("V3/SelectUser")
    Observable<BaseDetailResult<SelectUserEntity>> getSelectUser(@Field("pid") int pid);

    /**
     * uid is a String here, unlike the int uid of the list queries above. A null uid is dropped,
     * and with no other field the form body is then sent empty.
     */
    @FormUrlEncoded
    @POST("V3/SelectWeekWrite")
    Observable<BaseDetailResult<ReportWeekEntity>> getSelectWeekWrite(@Field("uid") String uid);

    /**
     * The leading slash makes /GetSelfInfo resolve from the host root and discard any path in the
     * base URL, while the V3/ paths above stay under that path. The two styles reach the same
     * server directory only when the base URL has no path of its own. The reply type LoginEntity
     * is the same one userLogin returns.
     */
    @FormUrlEncoded
    @POST("/GetSelfInfo")
    Observable<BaseDetailResult<LoginEntity>> getSelfInfo(@Field("uid") String uid);

    @GET("/GetObjectInfo_app?")
    Observable<BaseDetailResult<ProjectDetailEntity>> getProjectDetail(@Query("pid") String id,
                                                                       @Query("uid") String uid);

    /**
     * Takes the same pid and uid query pair as getProjectDetail but parses the reply as
     * VideoListEntity.
     */
    @GET("/GetObjectCameraLists_app?")
    Observable<BaseDetailResult<VideoListEntity>> getProjectVideoList(@Query("pid") String pid,
                                                                      @Query("uid") String uid);

    /**
     * Four String queries. The Java names id and time go out as unitId and chooseTime. Each null
     * is omitted, so a call with a null time sends only uid, type and unitId.
     */
    @GET("/GetProjectAssessInfo?")
    Observable<BaseDetailResult<AssessInfo>> getAssessInfo(@Query("uid") String uid,
                                                           @Query("type") String type,
                                                           @Query("unitId") String id,
                                                           @Query("chooseTime") String time);

    /**
     * Sends two String queries, each skipped when null, and parses an AssessUnitList.
     */
    @GET("/GetUnitInfo?")
    Observable<BaseDetailResult<AssessUnitList>> getAssessUnitList(@Query("uid") String uid,
                                                                   @Query("pid") String pid);

    /**
     * The reply is wrapped in BaseListResult rather than BaseDetailResult, so the converter parses
     * it against that wrapper's shape. gTime is sent as gtime.
     */
    @GET("/GetBuildDiary_v1?")
    Observable<BaseListResult<WorkLogEntity>> getWorkLog(@Query("uid") String uid,
                                                         @Query("pid") String pid,
                                                         @Query("gtime") String gTime);

    /**
     * Uses the same query keys as getMeterialInfo (uid, unitId, type, chooseTime) on a different
     * path. The payload is parsed as a List<DeviceInfo> inside BaseDetailResult rather than as a
     * single object.
     */
    @GET("/GetMechanicalAssessInfo?")
    Observable<BaseDetailResult<List<DeviceInfo>>> getDeviceInfo(@Query("uid") String uid,
                                                                 @Query("unitId") String unitId,
                                                                 @Query("type") String type,
                                                                 @Query("chooseTime") String time);

    /**
     * Takes the same four keys as getDeviceInfo and parses a single MeterialInfo.
     */
    @GET("/GetMaterialAssessInfo?")
    Observable<BaseDetailResult<MeterialInfo>> getMeterialInfo(@Query("uid") String uid,
                                                               @Query("unitId") String unitId,
                                                               @Query("type") String type,
                                                               @Query("chooseTime") String time);

    /**
     * page is a String here, so a null page drops the parameter, whereas the int page fields
     * elsewhere are always sent.
     */
    @GET("/GetParendObjectLists_app?")
    Observable<BaseDetailResult<ProjectEntity>> getProjectList(@Query("uid") String uid,
                                                               @Query("page") String page);

    /**
     * Shares its path and parse type with getProjectLists but sends only uid.
     */
    @GET("/GetParendObjectListsOurs?")
    Observable<BaseDetailResult<ProjectEntity>> getProjectName(@Query("uid") String uid);

    /**
     * Same path and ProjectEntity parse type as getProjectName, with an extra int type that is
     * always sent. The two methods therefore differ on the wire only by that type parameter.
     */
    @GET("/GetParendObjectListsOurs?")
    Observable<BaseDetailResult<ProjectEntity>> getProjectLists(@Query("uid") String uid,
                                                                @Query("type") int type);

    /**
     * The Java id goes out as the query key cid. All four values are Strings and each is skipped
     * when null.
     */
    @GET("/GetProcessControl_app?")
    Observable<BaseDetailResult<WorkOrderTimeEntity>> getWorkControlList(@Query("uid") String uid,
                                                                         @Query("cid") String id,
                                                                         @Query("type") String type,
                                                                         @Query("page") String page);

    /**
     * The Java id is sent as cid, in the same way as in getWorkControlList.
     */
    @GET("/GetProcessLoop_app?")
    Observable<BaseDetailResult<WorkCircleEntity>> getWorkLoopList(@Query("uid") String uid,
                                                                   @Query("cid") String id);

    /**
     * The Java id goes out as cid and type as ctype. ctype is an int and always appears in the
     * URL.
     */
    @GET("/GetCodeListAll?")
    Observable<BaseDetailResult<ReportProjectCodeEntity>> getUnitProjectCode(@Query("cid") String id,
                                                                             @Query("uid") String uid,
                                                                             @Query("ctype") int type);

    /**
     * Sends a pid and uid query pair. The reply is parsed as one ReportUnitProjectEntity.
     */
    @GET("/GetChildObject_v1?")
    Observable<BaseDetailResult<ReportUnitProjectEntity>> getUnitProjectListNew(@Query("pid") String pid,
                                                                                @Query("uid") String uid);

    @POST("V3/ObjectData")
    Observable<BaseListResult<List<ProjectNameEntity>>> getProjectNameList();

    /**
     * A single String field; a null uid leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/GetTotalValueSummary")
    Observable<BaseDetailResult<ValueSumEntity>> getSummaryValue(@Field("uid") String uid);

    /**
     * The Java id is sent under the form key objectId.
     */
    @FormUrlEncoded
    @POST("/GetObjectValueSummary")
    Observable<BaseDetailResult<ValueSinEntity>> getSingleValue(@Field("uid") String uid,
                                                                @Field("objectId") String id);

    /**
     * Fifteen String fields, each omitted when null, so a caller can leave out any of them by
     * passing null. Several Java names differ from the wire keys: tempMin and tempMax go out as
     * minT and maxT, workDescription as prodrecord, technologyControl as technical, images as
     * picture, tunnel, bridge and road as sd, ql and lj, and mobile as phone. Every parameter is a
     * String, so an argument out of order still compiles and lands under the wrong key.
     */
    @FormUrlEncoded
    @POST("/AddBuildDiary_v1")
    Observable<BaseDetailResult<Object>> submitWorkLog(@Field("uid") String uid,
                                                       @Field("pid") String pid,
                                                       @Field("weather") String weather,
                                                       @Field("wind") String wind,
                                                       @Field("minT") String tempMin,
                                                       @Field("maxT") String tempMax,
                                                       @Field("emergency") String emergency,
                                                       @Field("prodrecord") String workDescription,
                                                       @Field("technical") String technologyControl,
                                                       @Field("picture") String images,
                                                       @Field("sd") String tunnel,
                                                       @Field("ql") String bridge,
                                                       @Field("lj") String road,
                                                       @Field("phone") String mobile,
                                                       @Field("address") String address);

    /**
     * Uses the keys of submitWorkLog plus id, taken from logId, and pic_old, taken from oldImages,
     * and posts them to the edit path. id sits between phone and address and pic_old comes last,
     * so the positional order is not that of submitWorkLog.
     */
    @FormUrlEncoded
    @POST("/EditBuildDiary_v1")
    Observable<BaseDetailResult<Object>> modifyWorkLog(@Field("uid") String uid,
                                                       @Field("pid") String pid,
                                                       @Field("weather") String weather,
                                                       @Field("wind") String wind,
                                                       @Field("minT") String tempMin,
                                                       @Field("maxT") String tempMax,
                                                       @Field("emergency") String emergency,
                                                       @Field("prodrecord") String workDescription,
                                                       @Field("technical") String technologyControl,
                                                       @Field("picture") String images,
                                                       @Field("sd") String tunnel,
                                                       @Field("ql") String bridge,
                                                       @Field("lj") String road,
                                                       @Field("phone") String mobile,
                                                       @Field("id") String logId,
                                                       @Field("address") String address,
                                                       @Field("pic_old") String oldImages);

    @Multipart
    @POST("AddBuildDiary_v2")
    Observable<BaseDetailResult<Object>> submitCaseWork(
            @Part("uid") RequestBody uid,
            @Part("pid") RequestBody pid,
            @Part("phone") RequestBody mobile,
            @Part("type") RequestBody type,
            @Part("emergency") RequestBody emergency,
            @PartMap Map<String, RequestBody> imagesMap,
            @Part("prodrecord") RequestBody workDescription,
            @Part("technical") RequestBody technologyControl);

    /**
     * Sends the sd, ql and lj parts, taken from tunnels, bridges and subgrades, alongside the uid,
     * pid, phone and type parts. It carries none of the emergency, picture, prodrecord or
     * technical parts that submitWorkWrite sends to the same path.
     */
    @Multipart
    @POST("/AddBuildDiary_v2")
    Observable<BaseDetailResult<Object>> submitWork(
            @Part("uid") RequestBody uid,
            @Part("pid") RequestBody pid,
            @Part("phone") RequestBody mobile,
            @Part("type") RequestBody type,
            @Part("sd") RequestBody tunnels,
            @Part("ql") RequestBody bridges,
            @Part("lj") RequestBody subgrades);

    /**
     * The images go out as one plain picture part here, whereas submitCaseWork spreads them over a
     * part map. A null RequestBody for any field drops that part from the multipart body.
     */
    @Multipart
    @POST("/AddBuildDiary_v2")
    Observable<BaseDetailResult<Object>> submitWorkWrite(
            @Part("uid") RequestBody uid,
            @Part("pid") RequestBody pid,
            @Part("phone") RequestBody mobile,
            @Part("type") RequestBody type,
            @Part("emergency") RequestBody emergency,
            @Part("picture") RequestBody images,
            @Part("prodrecord") RequestBody workDescription,
            @Part("technical") RequestBody technologyControl);

    /**
     * Mirrors submitWork with an added id part, posted to /EditBuildDiary_v2. Parts are matched by
     * name, not by position, so the place of id in the signature does not change the request.
     */
    @Multipart
    @POST("/EditBuildDiary_v2")
    Observable<BaseDetailResult<Object>> editWork(
            @Part("uid") RequestBody uid,
            @Part("id") RequestBody id,
            @Part("pid") RequestBody pid,
            @Part("phone") RequestBody mobile,
            @Part("type") RequestBody type,
            @Part("sd") RequestBody tunnels,
            @Part("ql") RequestBody bridges,
            @Part("lj") RequestBody subgrades);

    /**
     * Mirrors submitWorkWrite with id and pic_old parts added. pic_old takes oldImages and is sent
     * as its own part, next to the new picture part.
     */
    @Multipart
    @POST("/EditBuildDiary_v2")
    Observable<BaseDetailResult<Object>> editWorkWrite(
            @Part("uid") RequestBody uid,
            @Part("id") RequestBody id,
            @Part("pid") RequestBody pid,
            @Part("phone") RequestBody mobile,
            @Part("type") RequestBody type,
            @Part("emergency") RequestBody emergency,
            @Part("picture") RequestBody images,
            @Part("pic_old") RequestBody oldImages,
            @Part("prodrecord") RequestBody workDescription,
            @Part("technical") RequestBody technologyControl);

    /**
     * Takes the same uid, pid and gtime keys as getWorkLog but calls the v2 path and parses
     * WorkRecordEntity in a BaseListResult.
     */
    @GET("/GetBuildDiary_v2?")
    Observable<BaseListResult<WorkRecordEntity>> getWorkRecord(@Query("uid") String uid,
                                                               @Query("pid") String pid,
                                                               @Query("gtime") String gTime);

    /**
     * Relative V3/GetMessageSummary, whereas getMessageSummary uses /V3/GetMessageSummary from the
     * host root; the two reach the same URL only when the base URL has no path. This method parses
     * ResponseEntity<ExtList<MsgNum>>, the other BaseDetailResult<MessageSummaryEntity>.
     */
    @FormUrlEncoded
    @POST("V3/GetMessageSummary")
    Observable<ResponseEntity<ExtList<MsgNum>>> getMsgNum(@Field("uid") String uid);

    /**
     * Relative path, so it resolves under the base URL's path. Both fields are Strings and are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("GetProjectHomeSummary")
    Observable<BaseDetailResult<ProjectHomeSummaryEntity>> getProjectHomeSummary(@Field("uid") String uid,
                                                                                 @Field("pid") String pid);

    /**
     * The Java id is sent as the query key cid.
     */
    @GET("/GetRecentTunnelInfo_v2?")
    Observable<BaseDetailResult<ReportTunnelEntity>> getRecentTunnelInfo_v2(@Query("uid") String uid,
                                                                            @Query("cid") String id);

    /**
     * Three String queries, each skipped when null. The reply is parsed as RecordList.
     */
    @GET("/GetRecord_assess_app?")
    Observable<BaseDetailResult<RecordList>> getRecordList(@Query("uid") String uid,
                                                           @Query("type") String type,
                                                           @Query("pid") String pid);

    /**
     * otype comes from the int unitType, which is always sent.
     */
    @FormUrlEncoded
    @POST("GetObjectAssessment")
    Observable<BaseDetailResult<AssessmentEntity>> getAssessment(@Field("uid") String uid,
                                                                 @Field("objectId") String objectId,
                                                                 @Field("areaId") String areaId,
                                                                 @Field("otype") int unitType,
                                                                 @Field("month") String date);

    /**
     * id and type are ints and always sent, while a null uid or pid is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/DeleteBuildDiary_v2")
    Observable<BaseDetailResult<Object>> deleteBuildDiary_v2(@Field("uid") String uid,
                                                             @Field("pid") String pid,
                                                             @Field("id") int id,
                                                             @Field("type") int type);

    /**
     * type is an int and always appears in the query.
     */
    @GET("/GetChildObjectInfo_v2?")
    Observable<BaseDetailResult<ReportTopNameEntity>> getChildObjectInfo_v2(@Query("uid") String uid,
                                                                            @Query("pid") String pid,
                                                                            @Query("type") int type);

    /**
     * bhdata carries a single String; Retrofit only form-encodes it, so any structure inside it is
     * built by the caller.
     */
    @FormUrlEncoded
    @POST("/AddNewCustomSubject_v2")
    Observable<BaseDetailResult<AddCustomEntity>> getAddNewCustomSubject_v2(@Field("uid") String uid,
                                                                            @Field("pid") String pid,
                                                                            @Field("bhdata") String bhdata);

    /**
     * Sends exactly the same request as getAllCodeList_v2Road. Only the parse target differs,
     * ReportBridgeEntity here and ReportRoadEntity there, so the reply for the given cid and type
     * has to fit the method chosen.
     */
    @GET("/GetAllCodeList_v2?")
    Observable<BaseDetailResult<ReportBridgeEntity>> getAllCodeList_v2(@Query("uid") String uid,
                                                                       @Query("pid") String pid,
                                                                       @Query("cid") int cid,
                                                                       @Query("type") int type);

    /**
     * Twin of getAllCodeList_v2, parsing ReportRoadEntity instead. cid and type are ints and
     * always sent.
     */
    @GET("/GetAllCodeList_v2?")
    Observable<BaseDetailResult<ReportRoadEntity>> getAllCodeList_v2Road(@Query("uid") String uid,
                                                                         @Query("pid") String pid,
                                                                         @Query("cid") int cid,
                                                                         @Query("type") int type);

    /**
     * Sends a uid and pid query pair. The reply is parsed as GetCustomEntity.
     */
    @GET("/GetCustomSubjectInfo_v2?")
    Observable<BaseDetailResult<GetCustomEntity>> getCustomSubjectInfo_v2(@Query("uid") String uid,
                                                                          @Query("pid") String pid);

    /**
     * pid is an int here, taken from id, so it is always in the query, whereas many other methods
     * take pid as a nullable String.
     */
    @GET("/ChildProjectType?")
    Observable<BaseDetailResult<MixUnitEntity>> getChildProjectType(@Query("uid") String uid,
                                                                    @Query("pid") int id);

    /**
     * Parses the same WorkRecordEntity list type as getWorkRecord. pid is an int taken from id,
     * and gTime goes out as gtime.
     */
    @GET("/GetProgressSummary_v2?")
    Observable<BaseListResult<WorkRecordEntity>> getProgressSummary_v2(@Query("uid") String uid,
                                                                       @Query("pid") int id,
                                                                       @Query("gtime") String gTime);

    /**
     * A GET with no parameters, so every call builds the same URL. Each subscription to the
     * returned Observable sends a fresh request.
     */
    @GET("/GetAccessToken")
    Observable<BaseDetailResult<EZPlayTokenEntity>> getEZUIPlayToken();

    @POST("/V3/UploadFile")
    @Multipart
    Observable<ResponseEntity<ExtList<FileInfoEntity>>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * The Java id goes out as pid. UnitProjectEntity here is the imported mixstation class.
     */
    @GET("/GetTypeChild?")
    Observable<BaseListResult<List<UnitProjectEntity>>> getCompareProject(@Query("uid") String uid,
                                                                          @Query("pid") String id,
                                                                          @Query("type") String type);

    /**
     * The Java id is sent as pid and gTime as gtime. The reply is parsed as a list of
     * MixerProductDataEntity.
     */
    @GET("/ProductTime?")
    Observable<BaseDetailResult<List<MixerProductDataEntity>>> getMixerData(@Query("uid") String uid,
                                                                            @Query("pid") String id,
                                                                            @Query("gtime") String gTime);

    /**
     * Names the main.entity UnitProjectEntity in full because the imported UnitProjectEntity is
     * the mixstation class that getCompareProject uses. Changing that import would change what
     * getCompareProject parses into.
     */
    @GET("/GetChildObjectLists_app?")
    Observable<BaseListResult<List<com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity>>> getUnitProjects(@Query("pid") String id,
                                                                                                                        @Query("uid") String uid,
                                                                                                                        @Query("type") String type);

    /**
     * The Java num goes out as telnum. A null number leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/GetLoginCode")
    Observable<BaseDetailResult<Object>> getMsgCode(@Field("telnum") String num);

    /**
     * Five String fields, each dropped when null. The Java num goes out as telnum and mDevice as
     * mdivce. The reply is parsed as LoginEntity, the same type getSelfInfo returns.
     */
    @FormUrlEncoded
    @POST("/CheckLoginCode")
    Observable<BaseDetailResult<LoginEntity>> userLogin(@Field("telnum") String num,
                                                        @Field("code") String code,
                                                        @Field("mtoken") String mToken,
                                                        @Field("mdivce") String mDevice,
                                                        @Field("umeng_token") String umengToken);

    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=Access")
    Observable<OAResponse<OALoginEntity>> loginOA(@Body LoginOA loginOA);

    /**
     * Combines a body with a query: Retrofit appends userid to the op=QueryOrder already in the
     * path and leaves it out when userId is null.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QueryOrder")
    Observable<OAResponse<OAList<ApplyOA>>> queryApply(@Body QueryApplyOA applyEntity,
                                                       @Query("userid") String userId);

    /**
     * userid comes before the body here, the reverse of queryApply's order; Retrofit matches by
     * annotation, but callers must follow each signature. OAPurchaseDetailBody is the request body
     * type for this method and the next four OA queries, which differ only in op value and reply
     * type.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QueryProgress")
    Observable<OAResponse<OAApprovalProcessEntity>> queryApprovalProgress(@Query("userid") String userId,
                                                                          @Body OAPurchaseDetailBody oaPurchaseDetailBody);

    /**
     * Uses op=QueryLedger and parses an OAList of ContractDetailKj inside OAResponse.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QueryLedger")
    Observable<OAResponse<OAList<ContractDetailKj>>> getContractDetailKJ(@Query("userid") String userId,
                                                                         @Body OAPurchaseDetailBody oaPurchaseDetailBody);

    /**
     * Uses op=QuerySeal and parses an OAList of StampHomeDetailKJEntity.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QuerySeal")
    Observable<OAResponse<OAList<StampHomeDetailKJEntity>>> getStampHomeDetailKJ(@Query("userid") String userId,
                                                                                 @Body OAPurchaseDetailBody oaPurchaseDetailBody);

    /**
     * Uses op=QueryPurchase and parses an OAList of OAPurchaseDetailEntity.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QueryPurchase")
    Observable<OAResponse<OAList<OAPurchaseDetailEntity>>> getTecPurchaseDetail(@Query("userid") String userId,
                                                                                @Body OAPurchaseDetailBody oaPurchaseDetailBody);

    /**
     * Uses op=QueryPay and parses an OAList of UseMoneyDetailKj.
     */
    @Headers({"Domain-Name:OA"})
    @POST("stoa?op=QueryPay")
    Observable<OAResponse<OAList<UseMoneyDetailKj>>> getUseMoneyDetailKJ(@Query("userid") String userId,
                                                                         @Body OAPurchaseDetailBody oaPurchaseDetailBody);

    /**
     * The MB-tagged methods send Domain-Name: MB and post to the relative MBORequest path with an
     * op query, after which userid is appended. Each op has its own body type; QueryJournal takes
     * an OADailyDetailBody and parses an OADaily of OADailyEntity.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=QueryJournal")
    Observable<OAResponse<OADaily<OADailyEntity>>> getQueryJournalOA(@Query("userid") String userId,
                                                                     @Body OADailyDetailBody OADailyDetailBody);

    /**
     * Uses op=QueryPersonalWeeklyTarget with an OAWeekDetailBody and parses an OAWeekly of
     * OAWeekEntity.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=QueryPersonalWeeklyTarget")
    Observable<OAResponse<OAWeekly<OAWeekEntity>>> getQueryPersonalWeeklyTargetOA(@Query("userid") String userId,
                                                                                  @Body OAWeekDetailBody oaWeekDetailBody);

    /**
     * The reply is typed OAResponse<Object>, so the payload is parsed without a fixed entity class
     * and callers can read only the wrapper with any precision.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=UploadJournal")
    Observable<OAResponse<Object>> getUploadJournalOA(@Query("userid") String userId,
                                                      @Body AddOADayDetailBody addOADayDetailBody);

    /**
     * Uses op=DetectUpload with an OADetectDailyBody and parses a single OADetectDailyEntity
     * rather than a list wrapper.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=DetectUpload")
    Observable<OAResponse<OADetectDailyEntity>> getDetectUploadOA(@Query("userid") String userId,
                                                                  @Body OADetectDailyBody oaDetectDailyBody);

    /**
     * Uses op=QueryDepartment and parses an OADepartment of OADepartmentEntity.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=QueryDepartment")
    Observable<OAResponse<OADepartment<OADepartmentEntity>>> getQueryDepartmentOA(@Query("userid") String userId,
                                                                                  @Body OADepartmentDetailBody oADepartmentDetailBody);

    /**
     * Uses op=QueryAccount and parses an OAAccount of OAAccountEntity.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=QueryAccount")
    Observable<OAResponse<OAAccount<OAAccountEntity>>> getQueryAccountOA(@Query("userid") String userId,
                                                                         @Body OAAccountDetailBody oAAccountDetailBody);

    /**
     * An upload with an untyped OAResponse<Object> reply, like getUploadJournalOA, here for the
     * weekly target body.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=UploadPersonalWeeklyTarget")
    Observable<OAResponse<Object>> getUploadPersonalWeeklyTargetOA(@Query("userid") String userId,
                                                                   @Body AddOAWeekDetailBody addOAWeekDetailBody);

    /**
     * Uses op=DetectPersonalWeeklyTarget with an OADetectDetailBody and parses one
     * OADetectWeeklyEntity.
     */
    @Headers({"Domain-Name:MB"})
    @POST("MBORequest?op=DetectPersonalWeeklyTarget")
    Observable<OAResponse<OADetectWeeklyEntity>> getDetectPersonalWeeklyTargetOA(@Query("userid") String userId,
                                                                                 @Body OADetectDetailBody oaDetectDetailBody);

    /**
     * Sends the same path and the same five query keys as getBimProgressData, which parses the
     * reply into ProgressAllEntity instead of ProgressCompareEntity. beginTime and endTime go out
     * as begintime and endtime.
     */
    @GET("/ProgressCompare?")
    Observable<BaseDetailResult<ProgressCompareEntity>> getProgressCompare(@Query("uid") String uid,
                                                                           @Query("cid") String cid,
                                                                           @Query("type") String type,
                                                                           @Query("begintime") String beginTime,
                                                                           @Query("endtime")String endTime);

    /**
     * Sends pid with a begintime/endtime range. getDetailDesignRealCompare calls another path with
     * cid and type instead of pid. Both parse a List<DesignEntity> in BaseListResult.
     */
    @GET("/DegisnFactCompare?")
    Observable<BaseListResult<List<DesignEntity>>> getDesignRealCompare(@Query("uid") String uid,
                                                                        @Query("pid") String pid,
                                                                        @Query("begintime")String beginTime,
                                                                        @Query("endtime")String endTime);
    /**
     * Takes the same time range keys as getDesignRealCompare, adding the cid and type queries.
     * Each String is skipped when null.
     */
    @GET("/ProjectDegisnFactCompare?")
    Observable<BaseListResult<List<DesignEntity>>> getDetailDesignRealCompare(@Query("uid") String uid,
                                                                              @Query("cid") String cid,
                                                                              @Query("type") String type,
                                                                              @Query("begintime")String beginTime,
                                                                              @Query("endtime")String endTime);

    /**
     * Sends exactly the same request as getProgressCompare. The reply is parsed into
     * ProgressAllEntity with ProgressListEntity and ProgressList2Entity as its two type arguments,
     * so the converter needs the full generic type kept in the signature.
     */
    @GET("/ProgressCompare?")
    Observable<BaseDetailResult<ProgressAllEntity<ProgressListEntity, ProgressList2Entity>>> getBimProgressData(@Query("uid") String uid,
                                                                                                                @Query("cid") String cid,
                                                                                                                @Query("type") String type,
                                                                                                                @Query("begintime") String beginTime,
                                                                                                                @Query("endtime")String endTime);

    /**
     * Shares its path and keys with getBimProjectData, which parses a list of SubProjectEntity
     * rather than one BimFileEntity.
     */
    @GET("/GetBimFile?")
    Observable<BaseDetailResult<BimFileEntity>> getBimFile(@Query("uid")String uid,
                                                           @Query("pid")String pid,
                                                           @Query("type")String type);
    /**
     * Sends two separate type queries, type1 and type2, plus gtime, each skipped when null.
     */
    @GET("/ValueCompare?")
    Observable<BaseDetailResult<ValueEntity>> getBimProjectValue(@Query("uid")String uid,
                                                                 @Query("pid")String pid,
                                                                 @Query("type1")String type1,
                                                                 @Query("type2")String type2,
                                                                 @Query("gtime")String gtime);

    /**
     * Same path as getBimFile. The reply here is parsed as a list of SubProjectEntity instead of
     * BimFileEntity, so the reply for these arguments must fit that shape.
     */
    @GET("/GetBimFile?")
    Observable<BaseListResult<List<SubProjectEntity>>> getBimProjectData(@Query("uid")String uid,
                                                                         @Query("pid")String pid,
                                                                         @Query("type")String type);


    /**
     * The int type is always sent, while null time bounds are dropped. The reply is a
     * List<BimUnityEntity> inside BaseDetailResult.
     */
    @GET("/ProgressCompare_pc_v1?")
    Observable<BaseDetailResult<List<BimUnityEntity>>> getBimUnity(@Query("uid")String uid,
                                                                   @Query("cid")String cid,
                                                                   @Query("begintime")String begintime,
                                                                   @Query("endtime")String endtime,
                                                                   @Query("type")int type);


    /**
     * id, type and type2 are ints and always appear in the URL. Only uid and the two time bounds
     * can be omitted, by passing null.
     */
    @GET("/DesignFactCompare_pc?")
    Observable<BaseDetailResult<MixEntity>> getDesignFactCompare_pc(@Query("uid")String uid,
                                                                    @Query("id")int id,
                                                                    @Query("begintime")String begintime,
                                                                    @Query("endtime")String endtime,
                                                                    @Query("type")int type,
                                                                    @Query("type2")int type2
                                                                    );

    /**
     * Mixes a named uid part with an unnamed MultipartBody.Part, which must carry its own
     * Content-Disposition name because Retrofit forbids a name on such a part. The relative
     * V3/UploadUserPic resolves under the base path, unlike the /V3/ signature uploads below.
     */
    @POST("V3/UploadUserPic")
    @Multipart
    Observable<BaseDetailResult<PersonPicEntity>> getUploadUserPic(
            @Part("uid") RequestBody uid,
            @Part MultipartBody.Part sign);

    /**
     * Sends the same path, parts and reply type as uploadSign, so the two calls produce identical
     * requests.
     */
    @POST("/V3/UploadUserSign")
    @Multipart
    Observable<BaseDetailResult<SignEntity>> getUploadUserSign(
            @Part("uid") RequestBody uid,
            @Part MultipartBody.Part sign);

    /**
     * Identical in every annotation and type to getUploadUserSign.
     */
    @POST("/V3/UploadUserSign")
    @Multipart
    Observable<BaseDetailResult<SignEntity>> uploadSign(
            @Part("uid") RequestBody uid,
            @Part MultipartBody.Part sign);

    /**
     * Leading-slash path, so it resolves from the host root. The reply is parsed as the same
     * SignEntity that the signature uploads return.
     */
    @FormUrlEncoded
    @POST("/V3/GetUserSign")
    Observable<BaseDetailResult<SignEntity>> getUserSign(@Field("uid") String uid);

    /**
     * Relative path with a single uid field; a null uid leaves the body empty.
     */
    @FormUrlEncoded
    @POST("V3/GetIntegral")
    Observable<BaseDetailResult<IntegralEntity>> getIntegral(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("/FeedBack")
    Observable<BaseDetailResult<Object>> submitOpinion(@Field("uid") String uid,
                                                       @Field("content") String content,
                                                       @Field("contactway") String contactWay,
                                                       @Field("picture") String picture);

    /**
     * aid is an int and always sent. The imported DetailEntity is the contract one.
     */
    @FormUrlEncoded
    @POST("/V3/GetContractApprovalInfo")
    Observable<BaseDetailResult<DetailEntity>> getContractDetail(@Field("uid") String uid,
                                                                 @Field("aid") int aid);

    /**
     * aid is a String here but an int in editContractApply, so on add a null aid is left out,
     * while on edit it is always sent. atype_c is always sent. Only this add form declares a pic
     * field.
     */
    @FormUrlEncoded
    @POST("/V3/AddContractApproval")
    Observable<BaseDetailResult<Object>> addContractApply(@Field("uid") String uid,
                                                          @Field("objectId") String objectId,
                                                          @Field("aid") String aid,
                                                          @Field("num") String num,
                                                          @Field("cName") String cName,
                                                          @Field("unitOur") String unitOur,
                                                          @Field("manOur") String manOur,
                                                          @Field("unitOther") String unitOther,
                                                          @Field("manOther") String manOther,
                                                          @Field("remark") String remark,
                                                          @Field("atype_c") int atype_c,
                                                          @Field("file") String file,
                                                          @Field("pic") String pic);

    /**
     * Sends aid and atype_c as ints that are always present. The String fields are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("/V3/EditContractApproval")
    Observable<BaseDetailResult<Object>> editContractApply(@Field("uid") String uid,
                                                           @Field("objectId") String objectId,
                                                           @Field("aid") int aid,
                                                           @Field("num") String num,
                                                           @Field("cName") String cName,
                                                           @Field("unitOur") String unitOur,
                                                           @Field("manOur") String manOur,
                                                           @Field("unitOther") String unitOther,
                                                           @Field("manOther") String manOther,
                                                           @Field("remark") String remark,
                                                           @Field("atype_c") int atype_c,
                                                           @Field("file") String file);

    /**
     * Two fields; aid is always sent.
     */
    @FormUrlEncoded
    @POST("/V3/DelContractApproval")
    Observable<BaseDetailResult<Object>> delContract(@Field("uid") String uid,
                                                     @Field("aid") int aid);

    /**
     * The Java type goes out as stype. state, startTime and endTime are Strings that are omitted
     * when null, while stype and page always go out.
     */
    @FormUrlEncoded
    @POST("/V3/GetContractApprovalList")
    Observable<ResponseEntity<ExtList<ApplyEntity>>> getContractList(@Field("uid") String uid,
                                                                     @Field("objectId") String objectId,
                                                                     @Field("stype") int type,
                                                                     @Field("state") String state,
                                                                     @Field("page") int page,
                                                                     @Field("startTime") String startTime,
                                                                     @Field("endTime") String endTime);

    /**
     * Names the usemoney DetailEntity in full because the imported DetailEntity is the contract
     * class. Shares its path and fields with getPayApprovalInfo and differs only in parse target.
     */
    @FormUrlEncoded
    @POST("/V3/GetPayApprovalInfo")
    Observable<BaseDetailResult<com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity>> getUseMoneyDetail(@Field("uid") String uid,
                                                                                                                     @Field("aid") int aid);

    /**
     * Twin of getUseMoneyDetail, parsing UseMoneyDetailEntity from the same request.
     */
    @FormUrlEncoded
    @POST("/V3/GetPayApprovalInfo")
    Observable<BaseDetailResult<UseMoneyDetailEntity>> getPayApprovalInfo(@Field("uid") String uid,
                                                                          @Field("aid") int aid);

    /**
     * Form-encoded add on /V3/AddPayApproval. getAddPayApproval posts to the same path as
     * multipart with other keys, payCompany, payData and principal, in place of payType, payFor,
     * bankNum and bankLoc. Here atype_c and type_1 are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/V3/AddPayApproval")
    Observable<BaseDetailResult<Object>> addUseMoneyApply(@Field("uid") String uid,
                                                          @Field("objectId") String objectId,
                                                          @Field("aid") String aid,
                                                          @Field("cause") String cause,
                                                          @Field("payType") String payType,
                                                          @Field("payAmount") String payAmount,
                                                          @Field("payTime") String payTime,
                                                          @Field("payFor") String payFor,
                                                          @Field("bankNum") String bankNum,
                                                          @Field("bankLoc") String bankLoc,
                                                          @Field("remark") String remark,
                                                          @Field("pic") String pic,
                                                          @Field("atype_c") int atype_c,
                                                          @Field("type_1") int type_1);

    /**
     * Every value is a RequestBody part, so atype_c and type_1 travel as text parts the caller
     * builds itself, and any null part is skipped.
     */
    @Multipart
    @POST("/V3/AddPayApproval")
    Observable<BaseDetailResult<Object>> getAddPayApproval(@Part("uid") RequestBody uid,
                                                           @Part("aid") RequestBody aid,
                                                           @Part("objectId") RequestBody objectId,
                                                           @Part("cause") RequestBody cause,
                                                           @Part("payCompany") RequestBody payCompany,
                                                           @Part("payAmount") RequestBody payAmount,
                                                           @Part("payTime") RequestBody payTime,
                                                           @Part("atype_c") RequestBody atype_c,
                                                           @Part("type_1") RequestBody type_1,
                                                           @Part("remark") RequestBody remark,
                                                           @Part("pic") RequestBody pic,
                                                           @Part("payData") RequestBody payData,
                                                           @Part("principal") RequestBody principal);

    /**
     * atype_c and type_1 are ints and always sent. The String fields, pic among them, are left out
     * when null.
     */
    @FormUrlEncoded
    @POST("/V3/EditPayApproval")
    Observable<BaseDetailResult<Object>> editUseMoneyApply(@Field("uid") String uid,
                                                           @Field("objectId") String objectId,
                                                           @Field("cause") String cause,
                                                           @Field("payType") String payType,
                                                           @Field("payAmount") String payAmount,
                                                           @Field("payTime") String payTime,
                                                           @Field("payFor") String payFor,
                                                           @Field("remark") String remark,
                                                           @Field("pic") String pic,
                                                           @Field("atype_c") int atype_c,
                                                           @Field("type_1") int type_1);

    /**
     * aid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/V3/DelPayApproval")
    Observable<BaseDetailResult<Object>> delUseMoney(@Field("uid") String uid,
                                                     @Field("aid") int aid);

    /**
     * Names the usemoney ApplyEntity in full because the imported ApplyEntity is the contract
     * class. The fields match getContractList plus a payState field, and the Java type goes out as
     * stype.
     */
    @FormUrlEncoded
    @POST("/V3/GetPayApprovalList")
    Observable<ResponseEntity<ExtList<com.zenvevel.projectmanager.activitys.usemoney.entity.ApplyEntity>>> getUseMoneyList(@Field("uid") String uid,
                                                                                                                          @Field("objectId") String objectId,
                                                                                                                          @Field("stype") int type,
                                                                                                                          @Field("state") String state,
                                                                                                                          @Field("payState") String payState,
                                                                                                                          @Field("page") int page,
                                                                                                                          @Field("startTime") String startTime,
                                                                                                                          @Field("endTime") String endTime);

    /**
     * A single uid field. The reply is an ExtList of BankCardEntity.
     */
    @FormUrlEncoded
    @POST("/V3/GetPayApprovalAutoInfo")
    Observable<ResponseEntity<ExtList<BankCardEntity>>> getPayApprovalAutoInfo(@Field("uid") String uid);

    /**
     * Sends uid and an int aid that always goes out.
     */
    @FormUrlEncoded
    @POST("/V3/PayMoney")
    Observable<BaseDetailResult<Object>> payUseMoney(@Field("uid") String uid,
                                                     @Field("aid") int aid);

    /**
     * Five ints, aid, atype, atype_c and state, are always sent. sign and remark are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("/V3/Approval")
    Observable<BaseDetailResult<Object>> approval(@Field("uid") String uid,
                                                  @Field("aid") int aid,
                                                  @Field("atype") int atype,
                                                  @Field("atype_c") int atype_c,
                                                  @Field("state") int state,
                                                  @Field("sign") String sign,
                                                  @Field("remark") String remark);

    /**
     * Multipart with every value a RequestBody, so objectId and atype_c are text parts here while
     * the edit form sends objectId as an int field. Unlike getEditStampApproval it also carries
     * stampCompany, atype_c and pic.
     */
    @Multipart
    @POST("V3/AddStampApproval")
    Observable<BaseDetailResult<Object>> getAddStampApproval(@Part("uid") RequestBody uid,
                                                             @Part("aid") RequestBody aid,
                                                             @Part("objectId") RequestBody objectId,
                                                             @Part("atype_c") RequestBody atype_c,
                                                             @Part("sName") RequestBody sName,
                                                             @Part("fileType") RequestBody fileType,
                                                             @Part("stampType") RequestBody stampType,
                                                             @Part("fileNum") RequestBody fileNum,
                                                             @Part("stampUser") RequestBody stampUser,
                                                             @Part("stampCompany") RequestBody stampCompany,
                                                             @Part("stampUnit") RequestBody stampUnit,
                                                             @Part("remark") RequestBody remark,
                                                             @Part("useTime") RequestBody useTime,
                                                             @Part("pic") RequestBody pic);

    /**
     * Form-encoded edit; objectId and aid are ints and always sent, and the eight String fields
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("V3/EditStampApproval")
    Observable<BaseDetailResult<Object>> getEditStampApproval(@Field("uid") String uid,
                                                              @Field("objectId") int objectId,
                                                              @Field("aid") int aid,
                                                              @Field("sName") String sName,
                                                              @Field("fileType") String fileType,
                                                              @Field("stampType") String stampType,
                                                              @Field("fileNum") String fileNum,
                                                              @Field("stampUser") String stampUser,
                                                              @Field("stampUnit") String stampUnit,
                                                              @Field("remark") String remark,
                                                              @Field("useTime") String useTime);

    /**
     * aid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/DelStampApproval")
    Observable<BaseDetailResult<Object>> getDelStampApproval(@Field("uid") String uid,
                                                             @Field("aid") int aid);

    /**
     * Relative path. The reply is parsed as StampDetailsEntity.
     */
    @FormUrlEncoded
    @POST("V3/GetStampApprovalInfo")
    Observable<BaseDetailResult<StampDetailsEntity>> getStampApprovalInfo(@Field("uid") String uid,
                                                                          @Field("aid") int aid);

    /**
     * objectId, state, stype, page and pageNum are ints and always sent. Only uid and the two time
     * bounds can be left out.
     */
    @FormUrlEncoded
    @POST("V3/GetStampApprovalList")
    Observable<BaseDetailResult<StampApplyEntity>> getStampApprovalList(@Field("uid") String uid,
                                                                        @Field("objectId") int objectId,
                                                                        @Field("state") int state,
                                                                        @Field("stype") int stype,
                                                                        @Field("startTime") String startTime,
                                                                        @Field("endTime") String endTime,
                                                                        @Field("page") int page,
                                                                        @Field("pageNum") int pageNum);

    /**
     * Posts one MultipartBody.Part, unnamed in the annotation, to the path uploadFile uses, and
     * parses the same ExtList<FileInfoEntity> reply.
     */
    @POST("/V3/UploadFile")
    @Multipart
    Observable<ResponseEntity<ExtList<FileInfoEntity>>> uploadFile1(@Part MultipartBody.Part part);

    /**
     * putTime goes out as put_time. type is an int and always sent, while any null String field is
     * left out.
     */
    @FormUrlEncoded
    @POST("/V3/AddSiteData")
    Observable<BaseDetailResult<Object>> addMedia(@Field("uid") String uid,
                                                  @Field("pid") String pid,
                                                  @Field("theme") String theme,
                                                  @Field("put_time") String putTime,
                                                  @Field("video") String video,
                                                  @Field("picture") String picture,
                                                  @Field("remark") String remark,
                                                  @Field("type") int type);

    /**
     * Sends uid and an int id that always goes out.
     */
    @FormUrlEncoded
    @POST("/V3/DelSiteData")
    Observable<BaseDetailResult<Object>> delMediaInfo(@Field("uid") String uid,
                                                      @Field("id") int id);

    /**
     * A single int field, so the body always holds exactly id.
     */
    @FormUrlEncoded
    @POST("/V3/InfoSiteData")
    Observable<ResponseEntity<ExtList<MediaInfoEntity>>> getMediaInfo(@Field("id") int id);

    /**
     * startTime and endTime go out as start_time and end_time. page and type are ints and always
     * present.
     */
    @FormUrlEncoded
    @POST("/V3/AllSiteData")
    Observable<ResponseEntity<ExtList<MediaListEntity>>> getMediaListData(@Field("uid") String uid,
                                                                          @Field("pid") String pid,
                                                                          @Field("page") int page,
                                                                          @Field("type") int type,
                                                                          @Field("start_time") String startTime,
                                                                          @Field("end_time") String endTime);

    /**
     * objectId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/GetloadometerMaterialGroup")
    Observable<BaseDetailResult<MaterialsEntity>> getloadometerMaterialGroup(@Field("uid") String uid,
                                                                             @Field("objectId") int objectId);

    /**
     * Sends an int atype_c that always goes out. The reply is parsed as AddManUnitEntity.
     */
    @FormUrlEncoded
    @POST("/V3/GetContractApprovalNewList")
    Observable<BaseDetailResult<AddManUnitEntity>> getManUnit(@Field("uid") String uid,
                                                              @Field("objectId") String objectId,
                                                              @Field("atype_c") int atype_c);

    /**
     * objectId, otype, page and pageNum are ints and always sent. query, material and the two
     * times are omitted when null.
     */
    @FormUrlEncoded
    @POST("V3/GetLoadoMeterList")
    Observable<BaseDetailResult<MeterEntity>> getLoadoMeterList(@Field("uid") String uid,
                                                                @Field("objectId") int objectId,
                                                                @Field("otype") int otype,
                                                                @Field("query") String query,
                                                                @Field("startTime") String startTime,
                                                                @Field("endTime") String endTime,
                                                                @Field("material") String material,
                                                                @Field("page") int page,
                                                                @Field("pageNum") int pageNum);

    /**
     * page and pageNum are ints and always sent. month and query are dropped when null.
     */
    @FormUrlEncoded
    @POST("V3/GetLoodometerMaterialSummary")
    Observable<BaseDetailResult<MeterSummaryEntity>> getLoodometerMaterialSummary(@Field("uid") String uid,
                                                                                  @Field("objectId") int objectId,
                                                                                  @Field("query") String query,
                                                                                  @Field("month") String month,
                                                                                  @Field("page") int page,
                                                                                  @Field("pageNum") int pageNum);

    /**
     * getSummaryBar, getSummaryLine and getSummaryPie send the same six fields to the same
     * relative GetMaterialSummary path. They differ only in the element type of the parsed list,
     * BarBean, LineBean or PieBean, so the reply for the given type and otype has to fit the bean
     * chosen.
     */
    @FormUrlEncoded
    @POST("GetMaterialSummary")
    Observable<BaseListResult<List<BarBean>>> getSummaryBar(@Field("uid") String uid,
                                                            @Field("type") int type,
                                                            @Field("otype") int otype,
                                                            @Field("objectId") String objectId,
                                                            @Field("startTime") String startTime,
                                                            @Field("endTime") String endTime);

    /**
     * Sends the same request as getSummaryBar and parses the list elements as LineBean.
     */
    @FormUrlEncoded
    @POST("GetMaterialSummary")
    Observable<BaseListResult<List<LineBean>>> getSummaryLine(@Field("uid") String uid,
                                                              @Field("type") int type,
                                                              @Field("otype") int otype,
                                                              @Field("objectId") String objectId,
                                                              @Field("startTime") String startTime,
                                                              @Field("endTime") String endTime);

    /**
     * Sends the same request as getSummaryBar and parses the list elements as PieBean.
     */
    @FormUrlEncoded
    @POST("GetMaterialSummary")
    Observable<BaseListResult<List<PieBean>>> getSummaryPie(@Field("uid") String uid,
                                                            @Field("type") int type,
                                                            @Field("otype") int otype,
                                                            @Field("objectId") String objectId,
                                                            @Field("startTime") String startTime,
                                                            @Field("endTime") String endTime);

    /**
     * A single uid field. The reply is parsed as InvoiceUnitEntity.
     */
    @FormUrlEncoded
    @POST("V3/GetInvoiceUnitList")
    Observable<BaseDetailResult<InvoiceUnitEntity>> getInvoiceUnitList(@Field("uid") String uid);


    /**
     * Eleven fields. getEditInvoiceApproval sends the same keys in the same order to another path,
     * so one argument list can feed either call. aid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/AddInvoiceApproval")
    Observable<BaseDetailResult<Object>> getAddInvoiceApproval(@Field("uid") String uid,
                                                               @Field("aid") int aid,
                                                               @Field("invoiceUnit") String invoiceUnit,
                                                               @Field("invoiceTime") String invoiceTime,
                                                               @Field("amount") String amount,
                                                               @Field("invoiceType") String invoiceType,
                                                               @Field("invoiceSpec") String invoiceSpec,
                                                               @Field("invoiceNum") String invoiceNum,
                                                               @Field("provider") String provider,
                                                               @Field("integral") String integral,
                                                               @Field("pic") String pic);


    /**
     * Mirrors getAddInvoiceApproval field for field on the edit path.
     */
    @FormUrlEncoded
    @POST("V3/EditInvoiceApproval")
    Observable<BaseDetailResult<Object>> getEditInvoiceApproval(@Field("uid") String uid,
                                                                @Field("aid") int aid,
                                                                @Field("invoiceUnit") String invoiceUnit,
                                                                @Field("invoiceTime") String invoiceTime,
                                                                @Field("amount") String amount,
                                                                @Field("invoiceType") String invoiceType,
                                                                @Field("invoiceSpec") String invoiceSpec,
                                                                @Field("invoiceNum") String invoiceNum,
                                                                @Field("provider") String provider,
                                                                @Field("integral") String integral,
                                                                @Field("pic") String pic);

    /**
     * aid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/DelInvoiceApproval")
    Observable<BaseDetailResult<Object>> getDelInvoiceApproval(@Field("uid") String uid,
                                                               @Field("aid") int aid);

    /**
     * Sends uid and an int aid.
     */
    @FormUrlEncoded
    @POST("V3/HandoverInvoice")
    Observable<BaseDetailResult<Object>> getHandoverInvoice(@Field("uid") String uid,
                                                            @Field("aid") int aid);

    /**
     * Relative path. The reply is parsed as InvoiceDetailsEntity.
     */
    @FormUrlEncoded
    @POST("V3/GetInvoiceApprovalInfo")
    Observable<BaseDetailResult<InvoiceDetailsEntity>> getInvoiceApprovalInfo(@Field("uid") String uid,
                                                                              @Field("aid") int aid);

    /**
     * state, stype, page and pageNum are ints and always sent. invoiceUnit, invoiceSpec and the
     * time bounds are dropped when null.
     */
    @FormUrlEncoded
    @POST("V3/GetInvoiceApprovalList")
    Observable<BaseDetailResult<InvoiceListEntity>> getInvoiceApprovalList(@Field("uid") String uid,
                                                                           @Field("invoiceUnit") String invoiceUnit,
                                                                           @Field("invoiceSpec") String invoiceSpec,
                                                                           @Field("state") int state,
                                                                           @Field("stype") int stype,
                                                                           @Field("startTime") String startTime,
                                                                           @Field("endTime") String endTime,
                                                                           @Field("page") int page,
                                                                           @Field("pageNum") int pageNum);


    @FormUrlEncoded
    @POST("V3/AddDevice")
    Observable<BaseDetailResult<Object>> addDevice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("V3/EditDevice")
    Observable<BaseDetailResult<Object>> editDevice(@FieldMap Map<String, Object> params);


    /**
     * deviceType and qType are ints and always sent. The reply is an ExtList of Condition.
     */
    @FormUrlEncoded
    @POST("V3/GetQueryInfo")
    Observable<ResponseEntity<ExtList<Condition>>> getDeviceListCondition(@Field("uid") String uid,
                                                                          @Field("pid") String pid,
                                                                          @Field("deviceType") int deviceType,
                                                                          @Field("qType") int qType);


    @FormUrlEncoded
    @POST("V3/GetDeviceList")
    Observable<ResponseEntity<DeviceData<DeviceEntity>>> getDeviceList(@FieldMap Map<String, Object> params);

    /**
     * id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/GetDeviceInfo")
    Observable<BaseDetailResult<DeviceDetail>> getDeviceDetail(@Field("uid") String uid,
                                                               @Field("id") int id);


    /**
     * Sends the caller's map as form fields. A null key or value in it throws before any request
     * goes out.
     */
    @FormUrlEncoded
    @POST("V3/AddMaintain")
    Observable<BaseDetailResult<Object>> addDeviceMaintenance(@FieldMap Map<String, Object> params);

    /**
     * zpImage goes out as pic. id and deviceId are ints and always sent, while the String fields
     * are omitted when null.
     */
    @FormUrlEncoded
    @POST("V3/EditMaintain")
    Observable<BaseDetailResult<Object>> editDeviceMaintenance(@Field("uid") String uid,
                                                               @Field("id") int id,
                                                               @Field("pid") String pid,
                                                               @Field("deviceId") int deviceId,
                                                               @Field("mName") String mName,
                                                               @Field("amount") String amount,
                                                               @Field("remark") String remark,
                                                               @Field("pic") String zpImage,
                                                               @Field("mTime") String mTime);

    /**
     * aid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/DelMaterialApproval")
    Observable<BaseDetailResult<Object>> delMaterial(@Field("uid") String uid,
                                                     @Field("aid") int aid);



    @GET
    @Streaming
    Call<ResponseBody> downFile(@Url String uri);


    @GET
    @Streaming
    Observable<ResponseBody>  downloadFile(@Url String uri);

    /**
     * comment is sent as context.
     */
    @FormUrlEncoded
    @POST("V3/SystemComm")
    Observable<ResponseEntity<Object>> publishComment(@Field("uid") int uid,
                                                      @Field("id") int id,
                                                      @Field("context") String comment);

    /**
     * The Java type goes out as source, key as keyword, and date1 and date2 as start_time and
     * end_time. uid and page are ints and always sent.
     */
    @FormUrlEncoded
    @POST("V3/MySystem")
    Observable<ResponseEntity<ExtList<InstitutionEntity>>> getMyInstitution(@Field("uid") int uid,
                                                                            @Field("source") String type,
                                                                            @Field("keyword") String key,
                                                                            @Field("start_time") String date1,
                                                                            @Field("end_time") String date2,
                                                                            @Field("page") int page);

    /**
     * Sends the same six keys as getMyInstitution to another path and parses the same ExtList of
     * InstitutionEntity.
     */
    @FormUrlEncoded
    @POST("V3/AllSystem")
    Observable<ResponseEntity<ExtList<InstitutionEntity>>> getAllInstitution(@Field("uid") int uid,
                                                                             @Field("source") String type,
                                                                             @Field("keyword") String key,
                                                                             @Field("start_time") String date1,
                                                                             @Field("end_time") String date2,
                                                                             @Field("page") int page);

    /**
     * Both fields are ints, so the body always carries uid and id.
     */
    @FormUrlEncoded
    @POST("V3/SystemInfo")
    Observable<ResponseEntity<ExtList<InstitutionDetailEntity>>> getInstitutionDetail(@Field("uid") int uid,
                                                                                      @Field("id") int id);

    /**
     * The Java names map to other wire keys: title goes out as name, origin as source,
     * attachmentInfo as fileUrl, attachmentName as fileName, people as notifyUid and content as
     * brief.
     */
    @FormUrlEncoded
    @POST("V3/AddSystem")
    Observable<BaseDetailResult<Object>> addInstitution(@Field("uid") int uid,
                                                        @Field("name") String title,
                                                        @Field("source") String origin,
                                                        @Field("type") String type,
                                                        @Field("fileUrl") String attachmentInfo,
                                                        @Field("fileName") String attachmentName,
                                                        @Field("notifyUid") String people,
                                                        @Field("brief") String content);

    /**
     * Unlike the other V3/System calls, uid is a String here and is dropped when null, while id
     * always goes out.
     */
    @FormUrlEncoded
    @POST("V3/SystemSee")
    Observable<BaseDetailResult<Object>> sysytemSee(@Field("uid") String uid,
                                                    @Field("id") int id);

    /**
     * Two ints, always sent. The reply is an untyped ResponseEntity<Object>.
     */
    @FormUrlEncoded
    @POST("V3/SystemUpload")
    Observable<ResponseEntity<Object>> downloadStatistics(@Field("uid") int uid,
                                                          @Field("id") int id);

    /**
     * The Java mid goes out under the key id.
     */
    @FormUrlEncoded
    @POST("V3/SystemDelet")
    Observable<ResponseEntity<Object>> deleteInstitution(@Field("uid") int uid,
                                                         @Field("id") int mid);

    /**
     * msg is sent as remark. The path string is shared with getAddChatRoom, and both must stay
     * identical to reach the same endpoint.
     */
    @FormUrlEncoded
    @POST("V3/AddChatRoom ")
    Observable<ResponseEntity<Object>> sendMsg(@Field("uid") String uid,
                                               @Field("notice") String notice,
                                               @Field("remark") String msg);

    /**
     * Shares its path with sendMsg but takes free-form fields from a map. A null key or value in
     * it throws when the request is built.
     */
    @FormUrlEncoded
    @POST("V3/AddChatRoom ")
    Observable<BaseDetailResult<Object>> getAddChatRoom(@FieldMap Map<String, Object> params);

    /**
     * rid is sent as id.
     */
    @FormUrlEncoded
    @POST("V3/GetChatRoomList ")
    Observable<ResponseEntity<ExtList<MsgEntity>>> getChatList(@Field("uid") String uid,
                                                               @Field("id") int rid,
                                                               @Field("num") int num);

    /**
     * Relative path without the V3/ prefix. info goes out as query, and page and pageNum are ints
     * that are always sent.
     */
    @FormUrlEncoded
    @POST("GetUserAuthInfo_v2")
    Observable<ResponseEntity<PersonEntity2>> searchPersonInfo(@Field("uid") int uid,
                                                               @Field("query") String info,
                                                               @Field("page") int page,
                                                               @Field("pageNum") int pageNum);

    /**
     * A null String drops that query parameter.
     */
    @GET("/UpdateVersion?")
    Observable<BaseDetailResult<UpdateEntity>> checkUpdate(@Query("uid") String uid,
                                                           @Query("version") String version,
                                                           @Query("divce") String device);

    /**
     * uid, objectId and mode are ints and always sent. voters, file, pic and item are Strings, so
     * any list they hold is encoded by the caller before the call.
     */
    @FormUrlEncoded
    @POST("V3/NewVoting")
    Observable<ResponseEntity<Object>> addVoting(@Field("uid") int uid,
                                                 @Field("objectId") int objectId,
                                                 @Field("mode") int mode,
                                                 @Field("theme") String theme,
                                                 @Field("voters") String voters,
                                                 @Field("remark") String remark,
                                                 @Field("file") String file,
                                                 @Field("pic") String pic,
                                                 @Field("endTime") String endTime,
                                                 @Field("item") String item);

    /**
     * Sends the same three int fields as cancelVote, to a different path.
     */
    @FormUrlEncoded
    @POST("V3/Voting")
    Observable<ResponseEntity<Object>> voting(@Field("uid") int uid,
                                              @Field("vid") int vid,
                                              @Field("iid") int iid);

    /**
     * Sends the same uid, vid and iid keys as voting, all ints that are always present.
     */
    @FormUrlEncoded
    @POST("V3/CancelVoting")
    Observable<ResponseEntity<Object>> cancelVote(@Field("uid") int uid,
                                                  @Field("vid") int vid,
                                                  @Field("iid") int iid);

    /**
     * Two ints, always sent.
     */
    @FormUrlEncoded
    @POST("V3/DelVoting")
    Observable<ResponseEntity<Object>> delVoting(@Field("uid") int uid,
                                                 @Field("vid") int vid);

    /**
     * utype, objectId, page and pageNum are ints and always sent. A null time bound is dropped.
     */
    @FormUrlEncoded
    @POST("V3/GetVotingData")
    Observable<ResponseEntity<ExtList<VotingEntity>>> getVotingData(@Field("uid") int uid,
                                                                    @Field("utype") int utype,
                                                                    @Field("objectId") int objectId,
                                                                    @Field("startTime") String startTime,
                                                                    @Field("endTime") String endTime,
                                                                    @Field("page") int page,
                                                                    @Field("pageNum") int pageNum);

    /**
     * The reply is parsed directly as VotingDetailEntity inside ResponseEntity, without an ExtList
     * wrapper.
     */
    @FormUrlEncoded
    @POST("V3/GetVotingInfo")
    Observable<ResponseEntity<VotingDetailEntity>> getVotingDetail(@Field("uid") int uid,
                                                                   @Field("vid") int vid);

    /**
     * The reply is a plain List of the voting PersonEntity, not the PersonEntity2 that
     * searchPersonInfo returns.
     */
    @FormUrlEncoded
    @POST("V3/GetObjectUsers")
    Observable<ResponseEntity<List<PersonEntity>>> getPersonInfo(@Field("uid") int uid);

    /**
     * uploadType goes out as vType. id, objectId and unitId are ints and always sent, while the
     * String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("V3/SubmitRingGameTong")
    Observable<BaseDetailResult<Object>> getSubmitRingGameTong(@Field("id") int id,
                                                               @Field("uid") String uid,
                                                               @Field("objectId") int objectId,
                                                               @Field("unitId") int unitId,
                                                               @Field("month") String month,
                                                               @Field("weekId") String weekId,
                                                               @Field("weekNum") String weekNum,
                                                               @Field("vType") String uploadType,
                                                               @Field("value") String value);

    /**
     * The Java names differ from the wire keys: todayDate goes out as month, fyMonth as month_2
     * and weekNumIndex as weekNum.
     */
    @FormUrlEncoded
    @POST("V3/GetRingGameTongList")
    Observable<BaseDetailResult<PenHunEntity>> getRingGameTongList(@Field("uid") String uid,
                                                                   @Field("month") String todayDate,
                                                                   @Field("month_2") String fyMonth,
                                                                   @Field("weekId") String weekId,
                                                                   @Field("weekNum") String weekNumIndex);

    /**
     * A null for either time drops that field.
     */
    @FormUrlEncoded
    @POST("V3/GetRingGamePlanAndProcess")
    Observable<BaseDetailResult<DegreeEntity>> getRingGamePlanAndProcess(@Field("uid") String uid,
                                                                         @Field("startTime") String startTime,
                                                                         @Field("endTime") String endTime);

    /**
     * Shares its path and fields with getCompetitionWeek and parses a
     * BaseDetailResult<WeekInfoEntity>. The other method reads the same reply as a BaseListResult
     * of WeekEntity.
     */
    @FormUrlEncoded
    @POST("GetWeekInfo")
    Observable<BaseDetailResult<WeekInfoEntity>> getWeekInfo(@Field("uid") int uid,
                                                             @Field("month") String month);

    /**
     * pid, workAreaId, weekId and weekNum are ints and always sent. A null month is left out.
     */
    @FormUrlEncoded
    @POST("V3/GetProfit")
    Observable<BaseDetailResult<CostEntity>> getProfit(@Field("uid") String uid,
                                                       @Field("pid") int pid,
                                                       @Field("workAreaId") int workAreaId,
                                                       @Field("month") String month,
                                                       @Field("weekId") int weekId,
                                                       @Field("weekNum") int weekNum);

    /**
     * Nine ints, flag, id, fixId, pid, workAreaId, weekId, weekNum and smallType, are always sent.
     * Only uid, month, amount, fixAmount and remark can be dropped, by passing null.
     */
    @FormUrlEncoded
    @POST("V3/EditProfit")
    Observable<BaseDetailResult<Object>> getEditProfit(@Field("uid") String uid,
                                                       @Field("flag") int flag,
                                                       @Field("id") int id,
                                                       @Field("fixId") int fixId,
                                                       @Field("pid") int pid,
                                                       @Field("workAreaId") int workAreaId,
                                                       @Field("month") String month,
                                                       @Field("weekId") int weekId,
                                                       @Field("weekNum") int weekNum,
                                                       @Field("smallType") int smallType,
                                                       @Field("amount") String amount,
                                                       @Field("fixAmount") String fixAmount,
                                                       @Field("remark") String remark);

    /**
     * All four ints are always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("GetRingGameSummary")
    Observable<BaseListResult<List<CompetitionEntity>>> getRingGameSummary(@Field("uid") int uid,
                                                                           @Field("type") int type,
                                                                           @Field("otype") int otype,
                                                                           @Field("weekNum") int weekNum,
                                                                           @Field("month") String month,
                                                                           @Field("month2") String month2);

    /**
     * Twin of getWeekInfo on the same request, parsing a List<WeekEntity> in BaseListResult.
     */
    @FormUrlEncoded
    @POST("GetWeekInfo")
    Observable<BaseListResult<List<WeekEntity>>> getCompetitionWeek(@Field("uid") int uid,
                                                                    @Field("month") String month);

    /**
     * id goes out as pid and type as msgType. zpImageID and xcImageID go out as pic and file.
     */
    @FormUrlEncoded
    @POST("V3/AddComment")
    Observable<ResponseEntity<Object>> submitCompetitionComment(@Field("uid") int uid,
                                                                @Field("pid") int id,
                                                                @Field("msgType") int type,
                                                                @Field("comment") String content,
                                                                @Field("pic") String zpImageID,
                                                                @Field("file") String xcImageID);

    /**
     * id goes out as pid and type as msgType. page is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/GetComment")
    Observable<ResponseEntity<ExtList<CommentEntity>>> getCompetitionComments(@Field("uid") int uid,
                                                                              @Field("pid") int id,
                                                                              @Field("msgType") int type,
                                                                              @Field("page") int page);

    /**
     * The Java type goes out as msgType and is always sent.
     */
    @FormUrlEncoded
    @POST("V3/DelAllMessage")
    Observable<BaseDetailResult<Object>> clearMessage(@Field("uid") String uid,
                                                      @Field("msgType") int type);

    /**
     * msgId is an int and always sent.
     */
    @FormUrlEncoded
    @POST("V3/ReadMessage")
    Observable<BaseDetailResult<Object>> getReadMessage(@Field("uid") String uid,
                                                        @Field("msgId") int msgId);

    /**
     * Sends the same two keys as getReadMessage, to the delete path.
     */
    @FormUrlEncoded
    @POST("V3/DelMessage")
    Observable<BaseDetailResult<Object>> getDelMessage(@Field("uid") String uid,
                                                       @Field("msgId") int msgId);

    /**
     * The Java atype goes out as msgType. page and pageNum always go out.
     */
    @FormUrlEncoded
    @POST("V3/GetMessageList")
    Observable<BaseDetailResult<MessageListEntity>> getMessageList(@Field("uid") String uid,
                                                                   @Field("msgType") int atype,
                                                                   @Field("page") int page,
                                                                   @Field("pageNum") int pageNum);


    /**
     * The leading slash resolves this path from the host root. getMsgNum uses the relative
     * V3/GetMessageSummary, so the two share a URL only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("V3/GetMessageSummary")
    Observable<BaseDetailResult<MessageSummaryEntity>> getMessageSummary(@Field("uid") String uid);

    /**
     * Wire keys follow the annotations: price goes out as unit_price and purpose as use. uid,
     * objectId and aid are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("V3/AddMaterialApproval")
    Observable<ResponseEntity<Object>> addPurchase(@Field("uid") int uid,
                                                   @Field("objectId") int objectId,
                                                   @Field("aid") int aid,
                                                   @Field("work_area") String workArea,
                                                   @Field("material") String material,
                                                   @Field("model") String model,
                                                   @Field("number") String quantity,
                                                   @Field("unit") String unit,
                                                   @Field("unit_price") String price,
                                                   @Field("total") String total,
                                                   @Field("use") String purpose,
                                                   @Field("cash") String cash,
                                                   @Field("contract") String contract,
                                                   @Field("remark") String remark,
                                                   @Field("declare_time") String applyTime,
                                                   @Field("enter_time") String enterTime);

    /**
     * purchaseId goes out as aid. All three fields are ints and always sent.
     */
    @FormUrlEncoded
    @POST("V3/BuyMaterial")
    Observable<ResponseEntity<Object>> determinePurchase(@Field("uid") int uid,
                                                         @Field("aid") int purchaseId,
                                                         @Field("state") int state);

    /**
     * purchaseId is sent under the key aid. The reply is parsed directly as PurchaseDetailEntity.
     */
    @FormUrlEncoded
    @POST("V3/GetMaterialApprovalInfo")
    Observable<ResponseEntity<PurchaseDetailEntity>> getPurchaseDetail(@Field("uid") int uid,
                                                                       @Field("aid") int purchaseId);

    /**
     * objectId, state, stype and page are ints and always sent. Only the time bounds can be
     * omitted, by passing null.
     */
    @FormUrlEncoded
    @POST("V3/GetMaterialApprovalList")
    Observable<ResponseEntity<ExtList<PurchaseEntity>>> getPurchaseList(@Field("uid") int uid,
                                                                        @Field("objectId") int objectId,
                                                                        @Field("state") int state,
                                                                        @Field("stype") int stype,
                                                                        @Field("startTime") String startTime,
                                                                        @Field("endTime") String endTime,
                                                                        @Field("page") int page);

    /**
     * Every field is an int, so the body always carries all five keys.
     */
    @FormUrlEncoded
    @POST("GetWorkAreaInfo")
    Observable<ResponseEntity<ExtList<WorkAreaEntity>>> getWorkAreaInfo(@Field("uid") int uid,
                                                                        @Field("type") int type,
                                                                        @Field("otype") int otype,
                                                                        @Field("pid") int pid,
                                                                        @Field("objectId") int objectId);

    /**
     * Relative path without V3/. The reply is a List<UnitProjectListEntity> inside BaseListResult.
     */
    @FormUrlEncoded
    @POST("GetUnitProjectList")
    Observable<BaseListResult<List<UnitProjectListEntity>>> getUnitProjectList(@Field("uid") String uid,
                                                                               @Field("pid") String pid);

    /**
     * Sends a uid and pid query pair, each skipped when null. The reply is parsed as WorkLogExist.
     */
    @GET("/BuildDairyIsExist?")
    Observable<BaseDetailResult<WorkLogExist>> getWorkLogExist(@Query("uid") String uid,
                                                               @Query("pid") String pid);
}
