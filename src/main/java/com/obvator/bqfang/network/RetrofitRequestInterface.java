/*
 * Declares the Retrofit service for the app's backend: Retrofit builds the implementation at
 * runtime and turns each annotated method into an HTTP request. Every method returns an unexecuted
 * Call<BaseJsonBean>, and nothing goes on the network until the caller runs execute() or enqueue()
 * on it. Query values come from @Query and @QueryMap, path segments from @Path, and POST bodies
 * are passed as ready-made RequestBody objects, so the caller fixes their content type and
 * encoding. Paths that start with "/" resolve against the host root of the base URL, while the
 * others resolve against the base URL's own path, so both forms reach the same place only when the
 * base URL has no path.
 */
package com.obvator.bqfang.network;

import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each returned Call can be executed or enqueued only once; a retry needs call.clone(), and
 * cancel() stops a request in flight. The response body becomes a BaseJsonBean through the
 * converter registered on the Retrofit instance that creates this interface, so every endpoint
 * shares one envelope type and callers read endpoint-specific fields from it.
 */
public interface RetrofitRequestInterface {

    /**
     * 获取启动的文案
     * @return
     */
    @GET("/version/info/android")
    Call<BaseJsonBean> getAppVersioCode();

    /**
     * 获取引导用户页面的数据
     * @param user_id
     * @return
     */
    @GET("/my/info")
    Call<BaseJsonBean> getHasLoginSucess(@Query("userid") String user_id);


    /**
     * 获取token
     * @return
     */
    @GET("token/aliyun")
    Call<BaseJsonBean> getAliStsToken();


    /**
     * 上传图片
     * @param userID
     * @param parts 图片上传也是以表单的形式传给后台的，图片以数据流的形式进行上传。
     *              使用Retrofit2我们不需要考虑数据怎么组装，是以表单的形式还是其它形式，
     *              Retrofit2已经为我们做好了，只需要告诉接口数据类型，
     *              所以需要将图片转化成RequestBody类型的参数提供给接口。
     * @return
     */
    @POST("user/change/head/{userid}")
    @Multipart
    Call<BaseJsonBean> postUpdataHeadPhotoData(@Path("userid") String userID, @Part List<MultipartBody.Part> parts);//修改用户头像
    /**
     * The body is a RequestBody and is sent as given, with no converter step, so the caller must
     * build it with the media type and field layout the server expects (for example a JSON string
     * wrapped by RequestBody.create).
     */
    @POST("user/change/nick")
    Call<BaseJsonBean> postUpdateUserNiCheng(@Body RequestBody bean);//修改用户昵称
    /**
     * Writes a letter under my/zijian; the list of existing letters is read back with
     * getYeZhuZiJianListData, which uses GET on the same prefix.
     */
    @POST("my/zijian/xie")
    Call<BaseJsonBean> postXieZiJianInfo(@Body RequestBody bean);//写自荐信
    /**
     * Deletion under my/zijian; the body, not the URL, identifies what to delete.
     */
    @POST("my/zijian/shanchu")
    Call<BaseJsonBean> postZiJianShanChu(@Body RequestBody bean); //删除自荐信
    /**
     * The third POST under the my/zijian prefix; like its neighbours it carries every argument in
     * the raw body and has no query or path values.
     */
    @POST("my/zijian/renling")
    Call<BaseJsonBean> postRenLingHouseInfo(@Body RequestBody bean);

    /**
     * The new phone number and any check values travel only in the body; this method adds nothing
     * to the URL.
     */
    @POST("user/change/phone")
    Call<BaseJsonBean> postUpdataUserPhoneNumber(@Body RequestBody bean); //修改手机号

    /**
     * Deletion under my/zhengjian; the list it changes is read with getZhengJianListInfo and
     * single entries with getZhengJianMingXi.
     */
    @POST("my/zhengjian/shanchu")
    Call<BaseJsonBean> postShanChuZhengJian(@Body RequestBody bean); //删除证件

    @POST("my/zhengjian/shangchuan")
    Call<BaseJsonBean> postZhengJianShangChuan(@Body RequestBody bean); //上传证件

    /**
     * Creates an induction application; getApplyInductionInfo reads it back and
     * postEditApplyInductionInfo changes it, all under the hr/ prefix.
     */
    @POST("hr/apply-induction")
    Call<BaseJsonBean> postApplyInductionInfo(@Body RequestBody bean); //申请入职

    @GET("hr/apply-induction-info")
    Call<BaseJsonBean> getApplyInductionInfo(@Query("userid") String userid); //获取申请入职


    /**
     * Edits go to hr/apply-modify, a separate endpoint from the create call above, with the body
     * carrying whatever identifies the application.
     */
    @POST("hr/apply-modify")
    Call<BaseJsonBean> postEditApplyInductionInfo(@Body RequestBody bean); //修改申请入职

    /**
     * Posts the application's file data to hr/apply-induction-files as a raw body, separate from
     * the main application post.
     */
    @POST("hr/apply-induction-files")
    Call<BaseJsonBean> postServerInducviewFile(@Body RequestBody bean); //案底

    /**
     * Although it reads a progress step, this uses POST, so its arguments must be in the body and
     * cannot be passed as query values.
     */
    @POST("hr/cur-step")
    Call<BaseJsonBean> postInductionApplyProgres(@Body RequestBody bean); //申请入职进度

    /**
     * Confirmation for my/zhengjian entries, in the same body-only style as the upload and delete
     * calls.
     */
    @POST("my/zhengjian/queren")
    Call<BaseJsonBean> postZhengJianQueRen(@Body RequestBody bean); //确认证件

    /**
     * Interview applications use hr/apply-interview; the matching read is getMyInterviewApplyInfo.
     */
    @POST("hr/apply-interview")
    Call<BaseJsonBean> postApplyInterviewInfo(@Body RequestBody bean); //申请面试

    /**
     * Returns the user's applications from hr/my-apply, keyed only by the userid query value.
     */
    @GET("hr/my-apply")
    Call<BaseJsonBean> getMyInterviewApplyInfo(@Query("userid") String userid); //查看面试Apply

    /**
     * Posts a tracking event to action/add; the method returns a Call like the rest, so the event
     * is only sent once the caller executes it.
     */
    @POST("action/add")
    Call<BaseJsonBean> postMaiDianActionAddInfo(@Body RequestBody bean); //埋点



    //HomeActivity    首页

    /**
     * 首页数据
     * @param citycode
     * @param userID
     * @return
     */
    @GET("/main/shouye_v2")
    Call<BaseJsonBean> getHomeInfo(@Query("citycode") String citycode, @Query("userid") String userID);

    /**
     * Both ints are primitives, so page and type are always in the URL, even when 0; only citycode
     * can be left out, by passing null. For example page=2, type=1, citycode=null gives
     * page/gengduo?page=2&type=1.
     */
    @GET("page/gengduo")
    Call<BaseJsonBean> getHomePageGengDuoData(@Query("page") int page,
                                              @Query("type") int type,
                                              @Query("citycode") String citycode);

    /**
     * 易居卖新房
     * @param source
     * @param userID
     * @return
     */
    @GET("/main/xinfang")
    Call<BaseJsonBean> getHomeToXinFangList(@Query("citycode") String source, @Query("userid") String userID);


    /**
     * 主界面找小区数据
     * @param source
     * @param userID
     * @return
     */
    @GET("/main/xiaoqu")
    Call<BaseJsonBean> getHomeToFindXiaoQuList(@Query("citycode") String source, @Query("userid") String userID);

    /**
     * 主界面二手房推荐数据获取
     * @param source
     * @param userID
     * @return
     */
    @GET("/main/ershoufang_v2")
    Call<BaseJsonBean> getHomeToerShouFangList(@Query("citycode") String source,@Query("userid") String userID);


    /**
     * 主界面搜索关键词的搜索数据的推荐数据
     * @param page
     * @param citycode
     * @param keyword
     * @return
     */
    @GET("/search/reci")
    Call<BaseJsonBean> getHomeToSearchReCiData(@Query("page") int page,
                                            @Query("citycode") String citycode,
                                            @Query("source") String keyword);

    /**
     * 主界面关键词获取
     * @param type 0 :租房 1:卖房
     * @param citycode
     * @param userID
     * @param keyword
     * @return
     */
    @GET("/search/guanjianci_2")
    Call<BaseJsonBean> getSearchGuanJianCiInfo(
            @Query("citycode") String citycode,
            @Query("type") int type,
            @Query("guanjianci") String keyword,
            @Query("userid") String userID,
            @Query("loupanid") String loupanid
    );

    /**
     * 楼盘数据
     * @param citycode
     * @param userID
     * @param keyword
     * @param fanwei
     * @return
     */
    @GET("loupan")
    Call<BaseJsonBean> getLouPanData(@Query("citycode") String citycode,
                                     @Query("userid") String userID,
                                     @Query("guanjianci") String keyword,
                                     @Query("fanwei") int fanwei);



    /**
     * 首页租房搜索列表更多数据
     * @param source
     * @param userId
     * @return
     */
    @GET("/main/zufang_v2")
    Call<BaseJsonBean> getHomeToRentFangList(@Query("citycode") String source, @Query("userid") String userId);

    /**
     * 首页二手房搜索更多
     * @param source
     * @param userId
     * @return
     */
    @GET("/page/ershoufang_2")
    Call<BaseJsonBean> getHomeToSecondShouFangSearch(@Query("citycode") String source,
                                            @Query("userid") String userId,
                                            @QueryMap Map<String, Object> maps);


    /**
     * 首页小区搜索更多
     * @param source
     * @param userId
     * @return
     */
    @GET("/page/xiaoqu")
    Call<BaseJsonBean> getHomeToFindSearchAndMoreData(@Query("citycode") String source,
                                                     @Query("userid") String userId,
                                                     @QueryMap Map<String, Object> maps);


    /**
     * 首页新房搜索更多数据
     * @param source
     * @param userId
     * @param maps 搜索的关键字条件
     * @return
     */
    @GET("/page/xinfang")
    Call<BaseJsonBean> getHomeToNewHouseSearch(@Query("citycode") String source,
                                               @Query("userid") String userId,
                                               @QueryMap Map<String, Object> maps);

    /**
     * 首页 推荐租房搜索更多
     * @param source
     * @param userId
     * @param maps 搜索的关键字条件
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/page/zufang_2")
    Call<BaseJsonBean> getHomeToRentHouseSearch(@Query("citycode") String source,
                                                @Query("userid") String userId,
                                                @QueryMap Map<String, Object> maps);



    /**
     * 委托暂时列表
     * @param userId
     * @return
     */
    @GET("weituo/list")
    Call<BaseJsonBean> getWeiTuoListData(@Query("userid") String userId);

    /**
     * 首页获取推荐好房数据
     * @param city
     * @param userId
     * @return
     */
    @GET("/main/yanxuan_2")
    Call<BaseJsonBean> getYanXuanGoodHouseListData(@Query("citycode") String city,@Query("userid") String userId,
                                                         @Query("type") int roomType,
                                                         @Query("quanjing") int qiTaInt,
                                                         @Query("yanxuan") int zhengFangInt);

    /**
     * 首页获取最新成交房源数据
     * @param city
     * @param userId
     * @return
     */
    @GET("main/chengjiao")
    Call<BaseJsonBean> getMainChengJiaoListData(@Query("citycode") String city,
                                                         @Query("ershoufangid") String ershoufangID,
                                                         @Query("xiaoquid") String xiaoquID,
                                                         @Query("xiaoqu") String xiaoQuName,
                                                         @Query("userid") String userID,
                                                         @Query("jiage1") int price1,
                                                         @Query("jiage2") int price2,
                                                         @Query("mianji") String area,
                                                         @Query("fangxing") String housetype);

    /**
     * 首页看点数据
     * @param citycode
     * @param userid
     * @param type
     * @return
     */
    @GET("main/kandian")
    Call<BaseJsonBean> getMainKanDianData(@Query("citycode") String citycode,
                                          @Query("userid") String userid,
                                          @Query("type") String type);

    /**
     * 看点分页数据
     * @param page
     * @param type
     * @param citycode
     * @param userid
     * @return
     */
    @GET("page/kandian")
    Call<BaseJsonBean> getPageKanDianInfo(@Query("page") int page,
                                          @Query("type") String type,
                                          @Query("citycode") String citycode,
                                          @Query("userid") String userid);


    /**
     * 获取海外房产信息
     * @param userid
     * @return
     */
    @GET("main/haiwai")
    Call<BaseJsonBean> getMainOverseasHouseInfo(@Query("userid") String userid);

    /**
     * Extra filters and paging come through the map. Retrofit rejects a null map, key or value
     * with IllegalArgumentException, so callers must drop empty entries instead of storing null;
     * each value is sent through its string form.
     */
    @GET("page/haiwai")
    Call<BaseJsonBean> getPageOverseasRealMoreInfo(
            @Query("userid") String userid,
            @Query("citycode") String citycode,
            @QueryMap Map<String, Object> maps);



    /**
     * The overseas detail is keyed by a xinfangid value, the same key name the new-home detail
     * call uses, but it goes to detail/haiwai.
     */
    @GET("detail/haiwai")
    Call<BaseJsonBean> getOverseasRealHouseDetailsInfo(
            @Query("userid") String userid,
            @Query("xinfangid") String xinfangid);


    /**
     * 卖房类型
     * @param userId
     * @return
     */
    @GET("/weituo/info")
    Call<BaseJsonBean> getWeiTuoUserInfo(@Query("userid") String userId);

    /**
     * 委托卖房
     * @param bean
     * @return
     */
    @POST("weituo/maifang")
    Call<BaseJsonBean> postWeiTuoMaiHouse(@Body RequestBody  bean);


    /**
     * 委托出租
     * @param bean
     * @return
     */
    @POST("weituo/chuzu")
    Call<BaseJsonBean> postWeiTuoZuHouse(@Body RequestBody  bean);

    /**
     * 不再提醒
     * @param index
     * @return
     */
    @POST("/weituo/shanchu/{index}")
    Call<BaseJsonBean> postDeleteWeiTuo(@Path("index") String index);


    //---------------- 首页地图头说数据获取------------

    @GET("main/ditu")
    Call<BaseJsonBean> getMapFindHouseData(@Query("citycode") String citycode,
                              @Query("userid") String userId,
                              @QueryMap Map<String, Object> maps);


    /**
     * The community id becomes a path segment and is URL-encoded by default. No citycode or userid
     * parameter is declared here, so any such values must be put in the map.
     */
    @GET("main/ditu/{xiaoquid}")
    Call<BaseJsonBean> getMainMapXiaoQuListData(@Path("xiaoquid") String xiaoquid,
                                            @QueryMap Map<String, Object> maps);

    //----------------首页地图头说数据获取------------

    /**
     * 获取房源详情页面的头部数据
     * @param user_id
     * @param zufangid 房源 的 ID
     * @return
     */
    @GET("/detail/xiaoqu")
    Call<BaseJsonBean> getXiaoQuDetailsInfo(@Query("xiaoquid") String zufangid, @Query("userid") String user_id);

    /**
     * 获取经纪人列表列表数据信息 平快房源中介详情那加载的数据
     * @param user_id
     * @param zufangid
     * @return
     */
    @GET("main/jingjiren")
    Call<BaseJsonBean> getAgentListListInfo(@Query("citycode") String zufangid, @Query("userid") String user_id);

    /**
     * 获取经纪人详情页面的数据
     * @param user_id
     * @param zufangid
     * @return
     */
    @GET("detail/jingjiren")
    Call<BaseJsonBean> getAgentStoreDetailsInfo(@Query("userid") String user_id, @Query("jingjirenid") String zufangid);


    /**
     * 获取租房详情页面的数据
     * @param user_id
     * @param zufangid 房源 的 ID
     * @return
     */
    @GET("/detail/zufang")
    Call<BaseJsonBean> getRentHouseDetailsInfo(@Query("zufangid") String zufangid, @Query("userid") String user_id);


    /**
     * 获取二手房详情页面的数据
     * @param user_id
     * @param zufangid 房源 的 ID
     * @return
     */
    @GET("/detail/ershoufang")
    Call<BaseJsonBean> getSecondHouseDatailsInfo(@Query("ershoufangid") String zufangid, @Query("userid") String user_id);


    /**
     * 获取新房详情页面的数据
     * @param user_id
     * @param zhutiid 房源 的 ID
     * @return
     */
    @GET("/detail/xinfang")
    Call<BaseJsonBean> getNewHouseDetailsInfo(@Query("xinfangid") String zhutiid, @Query("userid") String user_id);

    /**
     * 获取推荐话题的详情页面的数据
     * @param zhutiid 房源 的 ID
     * @return
     */
    @GET("/detail/zhuti")
    Call<BaseJsonBean> getZhuTiDetailsInfo(@Query("zhutiid") String zhutiid);


    /**
     * 卖房发现界面的您可能还想看的房源数据
     * @param source
     * @return
     */
    @GET("dingzhi/quyu")
    Call<BaseJsonBean> getDingZhiQuYuData(@Query("citycode") String source);

    /**
     * 发现犯卖房界面的头部信息获取
     * @param userId
     * @return
     */
    @GET("dingzhi/info")
    Call<BaseJsonBean> getDingZhiUserInfo(@Query("userid") String userId);

    /**
     * 发现犯卖房界面的头部信息获取
     * @param userId
     * @return
     */
    @GET("dingzhi/yaoqiu")
    Call<BaseJsonBean> getDingZhiYaoQiu(@Query("userid") String userId);

    /**
     * 定制发现犯卖房
     * @param bean
     * @return
     */
    @POST("dingzhi/maifang")
    Call<BaseJsonBean> postDingZhiHouseInfo(@Body RequestBody  bean);

    /**
     * 定制发现犯出租房
     * @param bean
     * @return
     */
    @POST("dingzhi/zufang")
    Call<BaseJsonBean> postDingZhiZuHouseInfo(@Body RequestBody  bean);

    /**
     * 不再提醒
     * @param index
     * @return
     */
    @POST("dingzhi/shanchu/{index}")
    Call<BaseJsonBean> postDeleteDingZhi(@Path("index") String index);

    /**
     * 获取推荐经纪人 的数据
     * @param choosedPosition  经纪人的类型
     * @param source  城市条数码
     * @param userId  用户ID
     * @param guanjianci  搜索条件是否有关建词
     * @return
     */
    @GET("page/jingjiren")
    Call<BaseJsonBean> getPageAgentListInfo(@Query("citycode") String source,
                                            @Query("userid") String userId,
                                            @Query("page") int choosedPosition,
                                            @Query("paixu") int paixu,
                                            @Query("quyu") String quyu,
                                            @Query("shangquan") String shangquan,
                                            @Query("guanjianci") String guanjianci);


    /**
     * 获取平快房源页面的经纪人列表信息
     * @param userId
     * @param jingjirenid
     * @return
     */
    @GET("detail/jingjiren")
    Call<BaseJsonBean> getAgentDetailData(@Query("jingjirenid") String jingjirenid, @Query("userid") String userId);


    /**
     * 获取平快房源页面的列表信息
     * @param guanjianci
     * @param userId
     * @return
     */
    @GET("search/yuangong")
    Call<BaseJsonBean> getAgentInfo(@Query("guanjianci") String guanjianci, @Query("userid") String userId);


    /**
     * 整建种信息获取
     * @param userId
     * @return
     */
    @GET("my/zhengjian")
    Call<BaseJsonBean> getZhengJianListInfo(@Query("userid") String userId);


    /**
     * 预约看房状态
     * @param type
     * @param userId
     * @return
     */
    @GET("my/kanfang")
    Call<BaseJsonBean> getWatchHouseListInfo(@Query("page") int page ,
                                             @Query("userid") String userId,
                                             @Query("leixing") int type);


    /**
     * 整建种详情
     * @param userId
     * @return
     */
    @GET("my/zhengjian/mingxi")
    Call<BaseJsonBean> getZhengJianMingXi(@Query("userid") String userId ,
                                          @Query("index") String index);

    /**
     * 预约看房
     * @return
     */
    @GET("my/xinxi")
    Call<BaseJsonBean> getAppointmentSeeHouseXinXi(@Query("userid") String userId);


    /**
     * 自简历的信息列表
     * @param userId
     * @return
     */
    @GET("my/zijian")
    Call<BaseJsonBean> getYeZhuZiJianListData(@Query("userid") String userId);


    /**
     * 获取二手房的预约看房点位
     * @param bean
     * @return
     */
    @POST("my/yuyue/xinzeng")
    Call<BaseJsonBean> postAppointmentSeeHouse(@Body RequestBody bean);


    // 委托详情房源卡片数据
    @GET("vd/ershoufang")
    Call<BaseJsonBean> getErShouFangCardInfo(@Query("index") String index);

    /**
     * Same card lookup as getErShouFangCardInfo, but against vd/zufang; all three vd card calls
     * take only an index query value.
     */
    @GET("vd/zufang")
    Call<BaseJsonBean> getZuFangCardInfo(@Query("index") String index);

    /**
     * New-home variant of the vd card lookup, again keyed only by index.
     */
    @GET("vd/xinfang")
    Call<BaseJsonBean> getXinFangCardInfo(@Query("index") String index);

    /**
     * Despite the get prefix this is a POST with a body, and the leading slash roots it at the
     * host, not at the base URL's path.
     */
    @POST("/sms/send")
    Call<BaseJsonBean> getVerificationCode(@Body RequestBody bean);

    /**
     * Password recovery posts its body to /user/forget, another host-rooted path.
     */
    @POST("/user/forget")
    Call<BaseJsonBean> postFindUserPassWord(@Body RequestBody bean);


    /**
     * Takes no arguments and sends no user id, so it can run before any user is known.
     */
    @GET("user/guest")
    Call<BaseJsonBean> getTemporaryUserInfo();

    /**
     * Loads one user's info by userid; with null the parameter is dropped and the request goes out
     * without it.
     */
    @GET("user/info")
    Call<BaseJsonBean> getUserInfoData(@Query("userid") String userId);


    //点赞评论
    @GET("vd/pinglun")
    Call<BaseJsonBean> getPingLunRecordData(@Query("index") String index , @Query("userid") String userId);

    /**
     * Shares the vd/pinglun path with the GET above; Retrofit tells them apart only by HTTP
     * method, GET reading comments and POST sending the body.
     */
    @POST("vd/pinglun")
    Call<BaseJsonBean> postVdpinLunData(@Body RequestBody  bean);

    //提交点赞数据
    @POST("vd/dianzan")
    Call<BaseJsonBean> postVdDianZanData(@Body RequestBody  bean);

    //提交更新停留时常
    @POST("vd/shichang")
    Call<BaseJsonBean> postVdShiChangData(@Body RequestBody  bean);

    //提交视频数据分享数据
    @POST("vd/fenxiang")
    Call<BaseJsonBean> postVdFenXiangRecord(@Body RequestBody  bean);

    /**
     * Paged deals list: citycode and userid are fixed parameters and everything else, such as page
     * and filters, must come in the map under the keys the server reads.
     */
    @GET("page/chengjiao_2")
    Call<BaseJsonBean> getPageChengJiao2(@Query("citycode") String citycode,
                                          @Query("userid") String userId,
                                          @QueryMap Map<String, Object> maps);


    /**
     * First-screen counterpart of getPageChengJiao2, with only city and user and no map.
     */
    @GET("main/chengjiao_2")
    Call<BaseJsonBean> getMainChengJiao2(@Query("citycode") String citycode,
                                         @Query("userid") String userId);




    //---------------房源关注 -------------------
    /**
     * 获取房源关注状态
     * @param s
     * @return
     */
    @POST("/my/guanzhu/jia")
    Call<BaseJsonBean> getHouseGuanZhu(@Body RequestBody  s);

    /**
     * 删除房源关注
     * @param s
     * @return
     */
    @POST("/my/guanzhu/quxiao")
    Call<BaseJsonBean> getHouseQuXiaoGuanZhu(@Body RequestBody  s);




    /**
     * leixing and page are ints, so both are always sent; with leixing=0 and page=1 the query is
     * userid=…&leixing=0&page=1.
     */
    @GET("/my/guanzhu")
    Call<BaseJsonBean> getHouseGunZhuData(@Query("userid") String s,@Query("leixing") int leixing,@Query("page") int page);


    //---------------房源关注 -------------------


    //---------------浏览记录 -------------------

    @POST("liulan/jia")
    Call<BaseJsonBean> postAddWatchHouseRecord(@Body RequestBody bean);

    /**
     * Pairs with postAddWatchHouseRecord: liulan/jia adds a browsing record and liulan/time
     * updates it, so the update needs whatever identifier the server tied to the added record.
     */
    @POST("liulan/time")
    Call<BaseJsonBean> postUpdataWatchHouseRecord(@Body RequestBody bean);


    //------------- 专研计算器 -------------
    /**
     * 计算器获取
     * @return
     */
    @GET("jisuanqi")
    Call<BaseJsonBean> getLoanLoanRateList();


    //----------房源保护/关注数据获取 ---------

    @GET("user/share")
    Call<BaseJsonBean> getHouseShareInfo(@Query("userid") String s,
                                                 @Query("leixing") int leixing,
                                                 @Query("fangshi") int fangshi,
                                                 @Query("index") String index);



    /**
     * Reads gujia/cishu for one user; the submission itself goes through postHouseGuJiaInfo.
     */
    @GET("gujia/cishu")
    Call<BaseJsonBean> getHouseGuJiaNumberInfo(@Query("userid") String userid);



    /**
     * Submits a valuation through a raw body to gujia/tijiao.
     */
    @POST("gujia/tijiao")
    Call<BaseJsonBean> postHouseGuJiaInfo(@Body RequestBody  s);



    //--------------IM 界面  --------

    @GET("user/weiliao/ciku")
    Call<BaseJsonBean> getImThesaurusInfo();

    /**
     * Posts an automatic-reply body to tongzhi/huifu; the method has no URL parameters.
     */
    @POST("tongzhi/huifu")
    Call<BaseJsonBean> postZiDongHuiFu(@Body RequestBody bean);

    /**
     * Sends the push registration id to the server in the body, so it only needs a value once the
     * push SDK has supplied one.
     */
    @POST("user/jiguang")
    Call<BaseJsonBean> postJPushRegistrationID(@Body RequestBody bean);


    //---------------用户数据 -------
    @POST("user/shuju")
    Call<BaseJsonBean> postUserDataCollect(@Body RequestBody bean);


    //---------------用户登录 -------
    @GET("token/tencent")
    Call<BaseJsonBean> getOcrLoginsiginInfo();


    /**
     * Registration, host-rooted like the other /user/ login calls, with everything in the body.
     */
    @POST("/user/reg")
    Call<BaseJsonBean> postUserRegistered(@Body RequestBody bean);

    /**
     * Logout puts the user id in the path, not in a body or query; since the id is a URL segment,
     * Retrofit URL-encodes it before sending.
     */
    @POST("/user/logout/{userid}")
    Call<BaseJsonBean> postUserLoginOut(@Path("userid") String userid);


    /**
     * One of three login routes under /user/login, each a POST with its credentials in the body.
     */
    @POST("/user/login/accesstoken")
    Call<BaseJsonBean> postLoginAccessToken(@Body RequestBody bean);


    /**
     * Code-based login; the code is normally the one requested through getVerificationCode.
     */
    @POST("/user/login/code")
    Call<BaseJsonBean> postQuickUserInfo(@Body RequestBody bean);

    /**
     * Phone login; like the other two routes it returns the same BaseJsonBean envelope.
     */
    @POST("/user/login/phone")
    Call<BaseJsonBean> postUserOrdinaryLogin(@Body RequestBody bean);



    //---------------首页部分模块 -------

    /**
     * 获取租房交易合同数据
     * @return
     */
    @GET("my/hetong")
    Call<BaseJsonBean> getServerTradingContractInfo(@Query("userid") String userId);


    /**
     * 获取租房交易合同审查进度数据
     * @return
     */
    @GET("my/hetong/guohu")
    Call<BaseJsonBean> getServerTradingContractProgressInfo(@Query("index") String index ,@Query("userid") String userid);


    /**
     * 获取众包地图首页的心愿单数据
     * @return
     */
    @GET("jianyi/list")
    Call<BaseJsonBean> getJianYiListData(@Query("userid") String userId);

    /**
     * Report submission under jianyi/, sent as a raw body.
     */
    @POST("jianyi/jubao")
    Call<BaseJsonBean> postJuBaoMessageInfo(@Body RequestBody bean);

    /**
     * Adds an entry under jianyi/; getJianYiListData reads the list it adds to.
     */
    @POST("jianyi/xinzeng")
    Call<BaseJsonBean> postAddJianYi(@Body RequestBody bean);

    /**
     * Deletes by a path index, and the leading slash roots it at the host, unlike the other two
     * jianyi calls.
     */
    @POST("/jianyi/shanchu/{index}")
    Call<BaseJsonBean> postDeleteJianyi(@Path("index") String index);

    //--------------  首页底部商业相关 ----------




    /**
     * 首页 商业的数据
     * @param citycode
     * @param userid
     * @return
     */
    @GET("/main/shangye_v2")
    Call<BaseJsonBean> getShangYeInfo(@Query("userid") String userid, @Query("citycode") String citycode);

    /**
     * Commercial listings come in triples: /main/... takes one guanjianci keyword for the first
     * screen, /page/... takes a filter map for more results, and /detail/... takes one id. This is
     * the first-screen call for shops for sale.
     */
    @GET("/main/shangpu/shou")
    Call<BaseJsonBean> getShangYeShouShangPuInfo(@Query("userid") String userid,
                                                   @Query("citycode") String citycode,
                                                   @Query("guanjianci") String guanjianci);

    /**
     * Paged shop-for-sale results; the map must hold no null keys or values, and paging values go
     * in it because there is no page parameter.
     */
    @GET("/page/shangpu/shou")
    Call<BaseJsonBean> getShangYeShouShangPuMoreInfo(@Query("userid") String userid,
                                                     @Query("citycode") String citycode,
                                                     @QueryMap Map<String, Object> maps);


    /**
     * Shop-for-sale detail keyed by shangpuid.
     */
    @GET("/detail/shangpu/shou")
    Call<BaseJsonBean> getShangYeshouShangPuDetails(@Query("userid") String userid,
                                                   @Query("shangpuid") String shangpuid);


    /**
     * First-screen rental shops, keyword only.
     */
    @GET("/main/shangpu/zu")
    Call<BaseJsonBean> getShangYeZuShangPuInfo(@Query("userid") String userid,
                                                 @Query("citycode") String citycode,
                                                 @Query("guanjianci") String guanjianci);

    /**
     * Paged rental shops through the filter map, following the same null rule as the other map
     * calls.
     */
    @GET("/page/shangpu/zu")
    Call<BaseJsonBean> getShangYeZuShangPuMoreInfo(@Query("userid") String userid,
                                                   @Query("citycode") String citycode,
                                                   @QueryMap Map<String, Object> maps);


    /**
     * Rental shop detail; it uses the same shangpuid key as the sale detail but the zu path.
     */
    @GET("/detail/shangpu/zu")
    Call<BaseJsonBean> getShangYeZuShangPuDetails(@Query("userid") String userid,
                                                 @Query("shangpuid") String shangpuid);


    /**
     * First-screen rental factory listings with the same userid, citycode and guanjianci triple.
     */
    @GET("/main/changfang/zu")
    Call<BaseJsonBean> getShangYeZuChangFangInfo(@Query("userid") String userid,
                                                   @Query("citycode") String citycode,
                                                   @Query("guanjianci") String guanjianci);

    /**
     * Paged rental factory results through the map.
     */
    @GET("/page/changfang/zu")
    Call<BaseJsonBean> getShangYeZuChangfangMoreInfo(@Query("userid") String userid,
                                                     @Query("citycode") String citycode,
                                                     @QueryMap Map<String, Object> maps);


    /**
     * The query key sent is changfangid, taken from the annotation; the Java parameter name is not
     * used in the URL.
     */
    @GET("/detail/changfang/zu")
    Call<BaseJsonBean> getShangYeZuXChangFangDetails(@Query("userid") String userid,
                                                 @Query("changfangid") String shangpuid);

    /**
     * First-screen rental office listings.
     */
    @GET("/main/xiezilou/zu")
    Call<BaseJsonBean> getShangYeZuShouXieZiLouInfo(@Query("userid") String userid,
                                                    @Query("citycode") String citycode,
                                                    @Query("guanjianci") String guanjianci);

    /**
     * Paged rental office results through the map.
     */
    @GET("/page/xiezilou/zu")
    Call<BaseJsonBean> getShangYeZuShouXieZiLouMoreInfo(@Query("userid") String userid,
                                                     @Query("citycode") String citycode,
                                                     @QueryMap Map<String, Object> maps);


    /**
     * Rental office detail keyed by xiezilouid.
     */
    @GET("/detail/xiezilou/zu")
    Call<BaseJsonBean> getShangYeZuXieZiLouDetails(@Query("userid") String userid,
                                                 @Query("xiezilouid") String xiezilouid);


    /**
     * First-screen office-for-sale listings; the path differs from the rental call only in shou
     * versus zu.
     */
    @GET("/main/xiezilou/shou")
    Call<BaseJsonBean> getShangYeMaiShouXieZiLouInfo(@Query("userid") String userid,
                                                     @Query("citycode") String citycode,
                                                     @Query("guanjianci") String guanjianci);

    /**
     * Paged office-for-sale results through the map.
     */
    @GET("/page/xiezilou/shou")
    Call<BaseJsonBean> getShangYeMaiShouXieZiLouMoreInfo(@Query("userid") String userid,
                                                        @Query("citycode") String citycode,
                                                        @QueryMap Map<String, Object> maps);


    /**
     * Office-for-sale detail keyed by xiezilouid.
     */
    @GET("/detail/xiezilou/shou")
    Call<BaseJsonBean> getShangYeshouXieZiLouDetails(@Query("userid") String userid,
                                                   @Query("xiezilouid") String xiezilouid);


    /**
     * First-screen factory-for-sale listings, closing the set of commercial main calls.
     */
    @GET("/main/changfang/shou")
    Call<BaseJsonBean> getShangYeMaiShouChangFangInfo(@Query("userid") String userid,
                                                     @Query("citycode") String citycode,
                                                     @Query("guanjianci") String guanjianci);

    /**
     * Paged factory-for-sale results through the map.
     */
    @GET("/page/changfang/shou")
    Call<BaseJsonBean> getShangYeMaiShouChangFangMoreInfo(@Query("userid") String userid,
                                                        @Query("citycode") String citycode,
                                                        @QueryMap Map<String, Object> maps);


    /**
     * Factory-for-sale detail keyed by changfangid.
     */
    @GET("/detail/changfang/shou")
    Call<BaseJsonBean> getShangYeshouChangFangDetails(@Query("userid") String userid,
                                                   @Query("changfangid") String changfangid);



    //--------------  首页底部商业相关 ----------

    @GET("token/tencent/license")
    Call<BaseJsonBean> getTokenTencentLicenseData();




    //--------- 代办事项 -----

    @GET("hr/next-step")
    Call<BaseJsonBean> getSignAgreementNextInfo(@Query("userid") String userId,
                                             @Query("applyId") int applyId);

    /**
     * Looks up referees by a keyword and the user; either value may be null, which drops it from
     * the query.
     */
    @GET("hr/reference-info")
    Call<BaseJsonBean> getRefereesInfo(@Query("guanjianci") String guanjianci,
                                                @Query("userid") String userId);

    /**
     * inductid is a primitive int, so it is always sent; the caller must supply a real id because
     * 0 is sent literally.
     */
    @GET("hr/apply-detail")
    Call<BaseJsonBean> getApplyDatailInfo(@Query("userid") String userId,
                                                @Query("inductid") int inductid);

    /**
     * Loads the base data for the interview form from the userid alone.
     */
    @GET("hr/apply-base")
    Call<BaseJsonBean> getAppointmentInterviewBaseInfo(@Query("userid") String userId);

    //--------- 代办事项 -----

    @GET("dingzhi/list")
    Call<BaseJsonBean> getDingZhiListData(@Query("userid") String userId);


    /**
     * The whole relative path is the user id, so the request goes to the base URL plus that one
     * encoded segment; the base URL therefore has to end at the collection this id belongs to.
     */
    @POST("{userid}")
    Call<BaseJsonBean> deleteUserLogout(@Path("userid") String userId);

    /**
     * Takes no arguments and reads deleteinfo, relative to the base URL.
     */
    @GET("deleteinfo")
    Call<BaseJsonBean> getCloseWenAn();


    /**
     * Posts to user/change/emp with a raw body, in the same style as the other user/change calls.
     */
    @POST("user/change/emp")
    Call<BaseJsonBean> psotUpdataRecommendedInfo(@Body RequestBody s);



}
