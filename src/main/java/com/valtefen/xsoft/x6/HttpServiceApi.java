/*
 * Declares the app's server endpoints as a Retrofit service interface: a Retrofit instance created
 * from it turns each annotated method into an HTTP request against its base URL. The argument is
 * encoded as the request body by the configured converter, and the reply is decoded into
 * HttpResponse with the declared type argument. Methods returning Call give an unsent request that
 * the caller runs with execute or enqueue. Methods returning rx Observable need an RxJava call
 * adapter and send one request per subscription. The methods share no state, and several server
 * paths are reachable through more than one method that differ only in body type or return style.
 */
package com.valtefen.xsoft.x6;

import com.valtefen.xsoft.x6.entity.ApplyInfo;
import com.valtefen.xsoft.x6.entity.City;
import com.valtefen.xsoft.x6.entity.CustomerServiceBean;
import com.valtefen.xsoft.x6.entity.DeviceInfo;
import com.valtefen.xsoft.x6.entity.MessageBean;
import com.valtefen.xsoft.x6.entity.PageEntity;
import com.valtefen.xsoft.x6.entity.PigeonholeResult;
import com.valtefen.xsoft.x6.entity.SearchContacts;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.WaterBean;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.ApprovalList;
import com.valtefen.xsoft.x6.entity.crm.Attendance;
import com.valtefen.xsoft.x6.entity.crm.AttendanceResult;
import com.valtefen.xsoft.x6.entity.crm.CheckInRecords;
import com.valtefen.xsoft.x6.entity.crm.CheckingInData;
import com.valtefen.xsoft.x6.entity.crm.Children;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;
import com.valtefen.xsoft.x6.entity.crm.CustomersDoStatus;
import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.valtefen.xsoft.x6.entity.crm.DispatchingBean;
import com.valtefen.xsoft.x6.entity.crm.EscapeCustomer;
import com.valtefen.xsoft.x6.entity.crm.FieldworkRecord;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.entity.crm.TeamResponse;
import com.valtefen.xsoft.x6.entity.crm.TeamType;
import com.valtefen.xsoft.x6.entity.crm.TeamfieldWorkData;
import com.valtefen.xsoft.x6.entity.dispatching.DispatchingType;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerBean;
import com.valtefen.xsoft.x6.entity.dispatching.WorkerTypeBean;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;
import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.valtefen.xsoft.x6.entity.script.CallScriptClassResponse;
import com.android.common.entity.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface HttpServiceApi {

    String URL_DYNAMIC_GET = "dynamic/get";
    String URL_LOGIN = "um/login";
    String URL_VERIFY_CODE = "um/register/activate";
    String URL_SET_BUSINESS = "um/business";

    /**
     * The parameter named header is sent as the request body, not as HTTP headers. A Map of Object
     * values lets one payload mix numbers and strings, which the converter writes as an object
     * with one property per entry.
     */
    @POST("dynamic/get")
    Observable<HttpResponse<MainDynamicResponse>> getMainDynamics(@Body Map<String, Object> header);

    /**
     * Hits the same path as getMainDynamics with the same body type. The only difference is the
     * static header Cache with value true, which Retrofit adds to every call of this method, so
     * anything in the client stack that inspects that header sees the two methods differently.
     */
    @POST("dynamic/get")
    @Headers("Cache:true")
    Observable<HttpResponse<MainDynamicResponse>> getMainFirstDynamics(@Body Map<String, Object> header);

    @POST("msg/contract/class/add")
    Observable<HttpResponse<ContactsClass>> addContactClass(@Body Map<String, String> parament);

    @POST("msg/contract/auth")
    Observable<HttpResponse<Object>> contactsPhoneVerify(@Body Map<String, String> parament);

    @POST("crm/customer/concerned")
    Observable<HttpResponse<String>> concernedCustomer(@Body Map<String, Object> parament);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. Removing the slash would append the path to the base URL instead and
     * change the request target.
     */
    @POST("/api/crm/customer/saleman/change")
    Call<HttpResponse<Object>> SalemanChange(@Body Map<String, Object> parament);

    @POST("user/set/watermark/title")
    Call<HttpResponse<Object>> saveWaterData(@Body Map<String, Object> parament);

    @POST("weweb/customer/subscribe/call/phone")
    Call<HttpResponse<Object>> addOrderCustomerPhoneRecord(@Body Map<String, Object> parament);

    @POST("work/view/app/add")
    Call<HttpResponse<Object>> uploadScanRecord(@Body Map<String, Object> parament);

    @POST("wechat/program/make/wxacode")
    Call<HttpResponse<Object>> getQRCodeOfProgram();

    @POST("wechat/website/make/wxacode")
    Call<HttpResponse<Object>> getQRCodeOfWebSite();

    @POST("wechat/service/add/chat")
    Call<HttpResponse<Object>> addChatMessage(@Body Map<String, Object> parament);

    /**
     * getChatUserDetail posts to the same path and decodes the same UserDetail type. This variant
     * returns a Call for direct execution, while that one returns an Observable for reactive
     * chains.
     */
    @POST("msg/contract/detail")
    Call<HttpResponse<UserDetail>> getUserDetail(@Body Map<String, Long> parament);

    @POST("msg/contract/detail")
    Observable<HttpResponse<UserDetail>> getChatUserDetail(@Body Map<String, Long> parament);

    /**
     * Takes the same Long-valued body shape as the detail lookups but decodes the reply as User
     * rather than UserDetail.
     */
    @POST("msg/contract/type")
    Observable<HttpResponse<User>> getChatUserInfo(@Body Map<String, Long> parament);

    @POST("msg/group/create")
    Call<HttpResponse<Group>> addGroup(@Body Map<String, Object> parament);

    @POST("msg/group/update")
    Call<HttpResponse<Object>> updateGroupInfo(@Body Map<String, Object> parament);

    @POST("msg/group/delmember")
    Call<HttpResponse<Object>> delMember(@Body Map<String, Object> parament);

    @POST("msg/group/addmembers")
    Call<HttpResponse<Object>> addGroupMember(@Body Map<String, Object> parament);

    @POST("msg/group/modmember")
    Call<HttpResponse<Object>> modMember(@Body Map<String, Object> parament);

    /**
     * A Map of Long values only admits numeric entries, so callers cannot add string fields to
     * this body without changing the signature.
     */
    @POST("msg/group/detail")
    Observable<HttpResponse<Group>> getGroupDetail(@Body Map<String, Long> parament);

    @POST("msg/group/delete")
    Call<HttpResponse<Object>> delGroup(@Body Map<String, Long> parament);

    @POST("msg/group/recover")
    Call<HttpResponse<Object>> recoverGroupById(@Body Map<String, Object> parament);

    @POST("dynamic/detail")
    Call<HttpResponse<Dynamic>> getDynamicDetail(@Body Map<String, Long> parament);

    @POST("msg/contract/customers")
    Call<HttpResponse<ArrayList<Customer>>> getCustomers(@Body Map<String, Object> parament);

    /**
     * getFriendsAll targets the same path and type through an Observable. Both send an empty body.
     */
    @POST("msg/contracts")
    Call<HttpResponse<ArrayList<ContactsClass>>> getContactClassList();

    /**
     * getContactGroup posts to the same path with no body at all, while this method sends a
     * Long-valued map, so the server sees two different request shapes for one endpoint.
     */
    @POST("msg/contractschema")
    Observable<HttpResponse<ContactResponse>> getContactSchema(@Body Map<String, Long> parament);

    @POST("msg/contractschema")
    Call<HttpResponse<ContactResponse>> getContactGroup();

    @POST("approval/detail")
    Call<HttpResponse<ApplyInfo>> getApplyDetail(@Body Map<String, Long> parament);

    @POST("approval/refuse")
    Call<HttpResponse<Object>> getRefuseApply(@Body Map<String, Object> parament);

    @POST("approval/finish")
    Call<HttpResponse<Object>> getAgreeApply(@Body Map<String, Object> parament);

    @POST("approval/approver/settings")
    Call<HttpResponse<Object>> getAddApprover(@Body Map<String, Object> parament);

    /**
     * Unlike the other account calls, which decode Object, this reply is decoded into a User.
     */
    @POST("um/resetpwd")
    Observable<HttpResponse<User>> setPassword(@Body Map<String, Object> params);

    @POST("um/getcode")
    Observable<HttpResponse<Object>> getLoginCode(@Body Map<String, Object> params);

    @POST("um/account/getcode")
    Observable<HttpResponse<Object>> getChangePhoneCode(@Body Map<String, Object> params);

    @POST("um/account/change")
    Observable<HttpResponse<Object>> changePhone(@Body Map<String, Object> params);

    /**
     * openProtection and closeProtection carry no body, so the server can only tell which device
     * or user is affected from data outside the body.
     */
    @POST("um/device/lock")
    Observable<HttpResponse<Object>> openProtection();

    @POST("um/device/unlock")
    Observable<HttpResponse<Object>> closeProtection();

    @POST("um/pwd/validate")
    Observable<HttpResponse<Object>> validateOldPassword(@Body Map<String, Object> params);

    @POST("um/device/list")
    Observable<HttpResponse<ArrayList<DeviceInfo>>> getDevices();

    @POST("um/device/delete")
    Observable<HttpResponse<Object>> deleteDevice(@Body Map<String, Object> params);

    @POST("um/login")
    Observable<HttpResponse<User>> login(@Body Map<String, Object> params);

    /**
     * getApplyType posts to the same path but sends a map of String arrays and returns a Call.
     * This variant takes an Object map and returns an Observable.
     */
    @POST("authority/dictionary/get_classify_dic")
    Observable<HttpResponse<Object>> getFileTypes(@Body Map<String, Object> params);

    @POST("um/logout")
    Call<HttpResponse<Object>> logout();

    @POST("um/user/guide")
    Call<HttpResponse<Object>> commitGuideData(@Body Map<String, Object> params);

    @POST("um/nickname")
    Call<HttpResponse<Object>> updateNickname(@Body Map<String, String> params);

    @POST("msg/contract/query")
    Observable<HttpResponse<SearchContacts>> searchContacts(@Body Map<String, Object> params);

    @POST("msg/contract/detail/query")
    Call<HttpResponse<ArrayList<Friend>>> searchUser(@Body Map<String, String> params);

    @POST("msg/contract/detail/add")
    Call<HttpResponse<ContactsClass>> sendAddFriendRequest(@Body Map<String, Object> params);

    @POST("um/basic/update")
    Call<HttpResponse<Object>> updateGender(@Body Map<String, String> params);

    /**
     * The data part is decoded into a HashMap from string keys to lists of City. The concrete
     * HashMap and ArrayList types are what the converter instantiates.
     */
    @POST("public/cities")
    Observable<HttpResponse<HashMap<String, ArrayList<City>>>> getCities();

    @POST("um/basic/update/city")
    Observable<HttpResponse<Object>> updateCity(@Body Map<String, Object> params);

    @POST("um/basic/update/birth")
    Observable<HttpResponse<Object>> updateBirthday(@Body Map<String, Object> params);

    @POST("um/username")
    Call<HttpResponse<Object>> updateUsername(@Body Map<String, String> params);

    @POST("um/register")
    Call<HttpResponse<Object>> getRegisterCode(@Body Map<String, Object> params);

    @POST("um/register/activate")
    Observable<HttpResponse<User>> registerCheckCode(@Body Map<String, Object> params);

    @POST("pub/wechat/exchange/hx")
    Observable<HttpResponse<String>> sendMessageToServer(@Body Map<String, Object> property);

    @GET("business/dep/getFormatted")
    Observable<HttpResponse<List<Children>>> getBusinsessInfo();

    @POST("wf/def/form/get/customer")
    Call<HttpResponse<List<DefinedForm>>> getUserDefinedForm();

    @POST("msg/contracts")
    Observable<HttpResponse<ArrayList<ContactsClass>>> getFriendsAll();

    @POST("msg/employee")
    Observable<HttpResponse<ArrayList<Employee>>> getEmployees(@Body Map<String, Long> params);

    /**
     * The caller builds the whole MultipartBody, including every part and the boundary. Retrofit
     * sends it as is with the multipart content type, bypassing the JSON converter used for map
     * bodies.
     */
    @POST("dynamic/publish")
    Call<HttpResponse<Object>> postDynamic(@Body MultipartBody body);

    /**
     * Two overloads share this path. One serializes a DynamicComment object through the converter,
     * and the other sends a map. Both decode the reply as DynamicComment.
     */
    @POST("dynamic/comment/publish")
    Call<HttpResponse<DynamicComment>> postComment(@Body DynamicComment comment);

    @POST("dynamic/comment/publish")
    Call<HttpResponse<DynamicComment>> postComment(@Body Map<String, Object> params);

    @POST("dynamic/comment/delete")
    Call<HttpResponse<Object>> deleteComment(@Body Map<String, Long> params);

    @POST("dynamic/delete")
    Call<HttpResponse<Object>> deleteDynamic(@Body Map<String, Long> params);

    /**
     * The body is a DynamicLike object rather than a map. The reply is decoded into a map of
     * string keys to Integer values.
     */
    @POST("dynamic/acclaim")
    Call<HttpResponse<Map<String, Integer>>> postLike(@Body DynamicLike dynamicLike);

    @POST("dynamic/profile")
    Call<HttpResponse<ArrayList<Dynamic>>> getDynamics(@Body Map<String, Object> params);

    @POST("dynamic/topic/summary")
    Call<HttpResponse<ArrayList<Topic>>> getTopicList(@Body Map<String, Object> params);

    @POST("dynamic/topic/list")
    Call<HttpResponse<TopicDynamicResponse>> getDynamicsByTopic(@Body Map<String, Object> params);

    @POST("dynamic/share")
    Call<HttpResponse<Object>> shareToDynamic(@Body Map<String, Object> params);

    @POST("dynamic/share/secret")
    Call<HttpResponse<Map<String, String>>> postShareToWeiXin(@Body Map<String, Object> params);

    /**
     * Like postDynamic, the caller supplies the complete multipart body. The reply is decoded as a
     * list of string maps, one map per element the server returns.
     */
    @POST("file/upload")
    Observable<HttpResponse<ArrayList<Map<String, String>>>> uploadFile(@Body MultipartBody body);

    /**
     * The avatar upload also bypasses the converter for its body. Its reply is decoded into a
     * single HashMap with Object values, not a list.
     */
    @POST("um/logo")
    Call<HttpResponse<HashMap<String, Object>>> uploadAvatar(@Body MultipartBody body);

    @POST("crm/customer/list/stage")
    Observable<HttpResponse<CustomersDoStatus>> getCustomerByStage(@Body Map<String, Object> params);

    @POST("crm/customer/stages")
    Call<HttpResponse<ArrayList<CustomerStatus>>> getCrmCustomerStages();

    @POST("authority/role_user/get")
    Observable<HttpResponse<CrmResponse>> getCrmPermissions(@Body Map<String, String> parament);

    @POST("authority/role_user/status/num")
    Observable<HttpResponse<Object>> getCounts(@Body Map<String, Long> parament);

    @POST("crm/customer/files/get")
    Observable<HttpResponse<ArrayList<FileBean>>> loadFiles(@Body Map<String, Object> params);

    @POST("crm/customer/files/add")
    Observable<HttpResponse<Object>> addFiles(@Body Map<String, Object> params);

    @POST("crm/customer/files/get/count")
    Observable<HttpResponse<ArrayList<CustomerFileBean>>> getFilesTypeCount(@Body Map<String, Object> params);

    @POST("crm/customer/detail/logs")
    Call<HttpResponse<Object>> addCustomerRecord(@Body Map<String, Object> params);

    @POST("crm/customer/call/phone")
    Call<HttpResponse<Object>> addCustomerPhoneRecord(@Body Map<String, Object> params);

    @POST("crm/customer/detail/log/lastest")
    Call<HttpResponse<OperationLog>> getOperationLog(@Body Map<String, Object> params);

    @POST("crm/customer/query/list")
    Call<HttpResponse<PageEntity<Customer>>> getCustomerList(@Body Map<String, Object> params);

    @POST("crm/customer/query/business/data")
    Observable<HttpResponse<MyCustomerPermission>> getCustomerPermission(@Body Map<String, Object> params);

    @POST("crm/customer_sea/get")
    Call<HttpResponse<Map<String, Object>>> getCustomerSea(@Body Map<String, Object> params);

    @POST("crm/customer_sea/get_search")
    Call<HttpResponse<Map<String, Object>>> getSearchCustomerSea(@Body Map<String, Object> params);

    @POST("crm/customer_sea/get_select")
    Call<HttpResponse<Map<String, Object>>> getCustomerSeaSelect();

    @POST("crm/customer_sea/claim")
    Call<HttpResponse<Object>> getCustomerFromSea(@Body Map<String, Object> params);

    @POST("crm/customer_sea/distribute_claim")
    Call<HttpResponse<Object>> disCustomerFromSea(@Body Map<String, Object> params);

    /**
     * The body is a bare array of primitive ids, not a map, so the converter writes it as a
     * top-level array. An empty array still sends a valid, empty array body.
     */
    @POST("crm/customer_sea/del")
    Call<HttpResponse<Object>> delCustomerFromSea(@Body long[] ids);

    @POST("crm/customer/delete_customer")
    Call<HttpResponse<Object>> deleteMyCustomer(@Body Map<String, Object> params);

    @POST("crm/customer/return_to_sea")
    Call<HttpResponse<Object>> returnMyCustomer(@Body Map<String, Object> params);

    @POST("crm/customer/team/detail")
    Observable<HttpResponse<TeamResponse>> getTeamDetail(@Body Map<String, Object> params);

    @POST("crm/customer/team/uitl/users")
    Observable<HttpResponse<ArrayList<TeamMember>>> getTeamUserList(@Body Map<String, Object> params);

    @POST("crm/customer/team/uitl/position")
    Call<HttpResponse<ArrayList<UserPosition>>> getUserPositionList(@Body Map<String, Object> params);

    /**
     * This endpoint and getDepartmentListByEmployeeId take Long-valued maps, while getDepartment
     * sends no body. All three decode into the same list of Department.
     */
    @POST("crm/customer/team/uitl/department")
    Call<HttpResponse<ArrayList<Department>>> getDepartmentList(@Body Map<String, Long> params);

    @POST("business/dep/list")
    Call<HttpResponse<ArrayList<Department>>> getDepartment();

    @POST("business/user/dep")
    Call<HttpResponse<ArrayList<Department>>> getDepartmentListByEmployeeId(@Body Map<String, Long> params);

    @POST("crm/customer/team/add")
    Call<HttpResponse<Object>> addTeamMember(@Body Map<String, Object> params);

    @POST("crm/customer/team/delete")
    Call<HttpResponse<Object>> deleteTeamMember(@Body Map<String, Object> params);

    /**
     * changeTeamLord targets the same path with an Object-valued map and an Observable. This
     * variant limits the body to Long values and returns a Call.
     */
    @POST("crm/customer/team/owner/change")
    Call<HttpResponse<Object>> changeServerGoupOwner(@Body Map<String, Long> params);

    @POST("crm/customer/team/owner/change")
    Observable<HttpResponse<Object>> changeTeamLord(@Body Map<String, Object> params);

    @POST("crm/customer/team/department/update")
    Call<HttpResponse<Object>> setDepartment(@Body Map<String, Object> params);

    @POST("crm/customer/team/uitl/position/app")
    Call<HttpResponse<ArrayList<TeamType>>> queryTeamMemberClass(@Body Map<String, Object> params);

    @POST("um/business")
    Call<HttpResponse<Object>> setBusiness(@Body Map<String, Object> params);

    /**
     * The leading slash resolves this path from the host root, like SalemanChange and bindWeChat.
     * The reply is decoded into CrmResponse, the same type as getCrmPermissions.
     */
    @POST("/api/business/banner/app/update")
    Observable<HttpResponse<CrmResponse>> updateBanners(@Body Map<String, String> parament);

    @POST("msg/contract/class/update")
    Call<HttpResponse<Object>> editContactClass(@Body Map<String, Object> params);

    /**
     * deleteFriend posts to the same path but accepts Object values, so numeric ids can be sent as
     * numbers there and only as strings here.
     */
    @POST("msg/contract/detail/delete")
    Call<HttpResponse<Object>> deleteContacts(@Body Map<String, String> params);

    @POST("msg/contract/class/delete")
    Call<HttpResponse<Object>> deleteContactClass(@Body Map<String, Long> params);

    @POST("msg/contract/detail/delete")
    Call<HttpResponse<Object>> deleteFriend(@Body Map<String, Object> params);

    @POST("msg/group/changeowner")
    Observable<HttpResponse<Object>> changeOwner(@Body Map<String, Long> params);

    @POST("crm/customer/appoint/worker/add")
    Call<HttpResponse<Object>> dispatchingWorker(@Body Map<String, Object> params);

    @POST("crm/customer/appoint/worker/delete")
    Call<HttpResponse<Object>> deleteWorker(@Body Map<String, Object> params);

    @POST("crm/customer/appoint/worker/get")
    Call<HttpResponse<ArrayList<DispatchingType>>> queryWorkers(@Body Map<String, Object> params);

    /**
     * The reply data is decoded as a map of string keys to Integer values.
     */
    @POST("business/probation/msgcode")
    Observable<HttpResponse<HashMap<String, Integer>>> getExperienceVerificationCode(@Body Map<String, String> parament);

    /**
     * The values are String arrays, so each entry is written as a JSON array of strings.
     */
    @POST("authority/dictionary/get_classify_dic")
    Call<HttpResponse<Object>> getApplyType(@Body Map<String, String[]> parament);

    @POST("crm/customer/nudispatching/get/list")
    Observable<HttpResponse<ArrayList<DispatchingBean>>> getUnDispatchingList(@Body Map<String, Object> parament);

    @POST("approval/get/list")
    Observable<HttpResponse<PageEntity<EscapeCustomer>>> getEscapeCustomers(@Body Map<String, Object> parament);

    @POST("approval/recover/approval")
    Observable<HttpResponse<Object>> recoverEscapeCustomer(@Body Map<String, Object> params);

    @POST("approval/pending/list")
    Observable<HttpResponse<ApprovalList>> getApprovalList(@Body Map<String, Object> params);

    @POST("approval/create")
    Call<HttpResponse<Object>> submitApplyEscape(@Body Map<String, Object> params);

    @POST("speak/class/get")
    Observable<HttpResponse<CallScriptClassResponse>> getCallScriptClass();

    /**
     * The standard scripts come back paged inside PageEntity, while the personal and business
     * lists below return plain lists.
     */
    @POST("speak/standard/get/translate")
    Observable<HttpResponse<PageEntity<CallScript>>> getStandardCallScriptList(@Body Map<String, Object> parament);

    @POST("speak/personal/get/translate")
    Observable<HttpResponse<ArrayList<CallScript>>> getPersonalCallScriptList(@Body Map<String, Object> parament);

    @POST("speak/personal/add")
    Observable<HttpResponse<CallScript>> addCallScript(@Body Map<String, Object> parament);

    @POST("speak/personal/delete")
    Observable<HttpResponse<Object>> callScriptPersonalDelete(@Body Map<String, Object> parament);

    @POST("speak/business/get/translate")
    Observable<HttpResponse<ArrayList<CallScript>>> getBusinessCallScriptList(@Body Map<String, Object> parament);

    @POST("speak/personal/update")
    Observable<HttpResponse<Object>> updateCallScript(@Body Map<String, Object> parament);

    @POST("speak/personal/resort")
    Observable<HttpResponse<Object>> callScriptPersonalSort(@Body Map<String, Object> parament);

    @POST("msg/businesslist")
    Observable<HttpResponse<ArrayList<Business>>> getRxBusinessList();

    @POST("business/list/my")
    Observable<HttpResponse<ArrayList<Business>>> getMyBusinessList();

    @POST("worker/data/get/type")
    Call<HttpResponse<ArrayList<WorkerTypeBean>>> getWorkerType();

    @POST("worker/data/type/worker")
    Call<HttpResponse<ArrayList<WorkerBean>>> getWorkerByWorkType(@Body Map<String, Object> parament);

    @POST("crm/customer/comment/get/average/score")
    Call<HttpResponse<String>> getEveluateScore(@Body Map<String, Object> parament);

    @POST("business/probation/msgcode/confirm")
    Observable<HttpResponse<String>> verifyExperienceCode(@Body Map<String, String> parament);

    @POST("crm/customer/archive/update")
    Call<HttpResponse<PigeonholeResult>> updatePigeonholeStatus(@Body Map<String, Object> parament);

    @POST("wechat/service/get/chat")
    Observable<HttpResponse<ArrayList<MessageBean>>> getChatMessage(@Body Map<String, Object> parament);

    @POST("wechat/service/get/msg")
    Observable<HttpResponse<CustomerServiceBean>> getCustomerServiceInfo();

    @POST("wechat/service/update/status")
    Observable<HttpResponse<Object>> setCustomerServiceInOff(@Body Map<String, Object> parament);

    @POST("crm/customer/stage/update")
    Observable<HttpResponse<String>> updateCustomerStage(@Body Map<String, Object> parament);

    @POST("crm/customer/stage/list")
    Observable<HttpResponse<ArrayList<String>>> getCustomerStages();

    @POST("dynamic/forbidden/add")
    Call<HttpResponse<Object>> addDynamicForbidden(@Body Map<String, Object> parament);

    @POST("dynamic/forbidden/del")
    Call<HttpResponse<Object>> delDynamicForbidden(@Body Map<String, Object> parament);

    @POST("user/get/watermark/title")
    Call<HttpResponse<WaterBean>> getWaterContent();

    /**
     * Personal, team and per-day attendance each decode into a different result type, so a caller
     * switching between these views must switch the type it handles too.
     */
    @POST("work/attendance/myself/list")
    Observable<HttpResponse<CheckInRecords>> getMyCheckingInRecords(@Body Map<String, Object> parament);

    @POST("work/attendance/dep/list")
    Observable<HttpResponse<CheckingInData>> getTeamCheckingInRecords(@Body Map<String, Object> parament);

    @POST("work/attendance/get/day/msg/first")
    Observable<HttpResponse<List<Attendance>>> getCheckInRecordsByDay(@Body Map<String, Object> parament);

    @POST("work/attendance/app/points/msg")
    Observable<HttpResponse<AttendanceResult>> getAttendanceInfo();

    /**
     * Check-in and check-out post to sibling paths and both decode the created record as
     * Attendance.
     */
    @POST("work/attendance/app/points/add/up")
    Observable<HttpResponse<Attendance>> checkInToWork(@Body Map<String, Object> parament);

    @POST("work/attendance/app/points/add/down")
    Observable<HttpResponse<Attendance>> checkInOffWork(@Body Map<String, Object> parament);

    @POST("work/attendance/app/points/outside/list")
    Observable<HttpResponse<FieldworkRecord>> getFieldworkRecords(@Body Map<String, Object> params);

    @POST("work/attendance/app/points/dep/outside/list")
    Observable<HttpResponse<TeamfieldWorkData>> getFieldworkTeamRecords(@Body Map<String, Object> params);

    @POST("work/attendance/app/points/add/outside")
    Observable<HttpResponse<String>> fieldPunchCard(@Body Map<String, Object> params);

    @POST("work/sign/app/status")
    Call<HttpResponse<Object>> getWorkSiteCheckStatus(@Body Map<String, Object> params);

    @POST("work/sign/app/add/in")
    Call<HttpResponse<Object>> workSiteCheckIn(@Body Map<String, Object> params);

    @POST("work/sign/scan/qrCode/list/app")
    Observable<HttpResponse<Object>> getCardList(@Body Map<String, Object> params);

    @POST("work/sign/app/add/out")
    Call<HttpResponse<Object>> workSiteCheckOut(@Body Map<String, Object> params);

    @POST("work/supervision/verify")
    Call<HttpResponse<String>> verifyUrl(@Body Map<String, Object> params);

    /**
     * The leading slash makes this path absolute from the host root. getWeChatBindState below has
     * no slash, so it is resolved under the base URL's path instead.
     */
    @POST("/api/pub/wechat/user/bind")
    Call<HttpResponse<Object>> bindWeChat(@Body Map<String, Object> params);

    /**
     * Sends an empty POST body and decodes the bind state as an untyped Object, which the caller
     * has to inspect itself.
     */
    @POST("pub/get/wechat/user/bind")
    Call<HttpResponse<Object>> getWeChatBindState();
}
