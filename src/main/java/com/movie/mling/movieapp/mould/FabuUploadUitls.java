package com.movie.mling.movieapp.mould;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.movie.mling.movieapp.mode.bean.EventBusUp;
import com.upyun.library.common.ParallelUploader;
import com.upyun.library.common.SerialUploader;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FabuUploadUitls {

    /**
     * 又拍云 空间
     */
    public static String SPACE="YOUR_SPACE";

    /**
     * 又拍云 操作员
     */
    public static String OPERATER="YOUR_OPERATOR";

    /**
     * 又拍云 密码
     */
    public static String PASSWORD="YOUR_PASSWORD";

    public static String KEY="YOUR_KEY";

    private static final String SAMPLE_PIC_FILE = "";

    private SerialUploader serialUploader;

    private ParallelUploader parallelUploader;

    private int type = 1;

    private String path="";

    /** How many of the files of the current formUpload have been answered. */
    private int done;

    /** Whether a file of the current formUpload failed; the result is then empty. */
    private boolean failed;

    private static final String TAG = "FabuUploadUitls";

    private String savePath = "/android/upload/{year}/{mon}{day}/{random32}{.suffix}";

    private String savePathVideo = "/android/upload/{year}/{mon}{day}/mp4_{random32}.mp4";

    private String policy = "eyJyZXR1cm4tdXJsIjoiaHR0cGJpbi5vcmdcL3Bvc3QiLCJidWNrZXQiOiJidWNrZXQxIiwiY29udGVudC1tZDUiOiI4Nzc0NDE4OGMyZDgyYjcyMDNlOGI3NDQ3MzU5MTE2OCIsImRhdGUiOiJGcmksIDAzIE1hciAyMDE3IDA5OjAxOjAzIiwiZXhwaXJhdGlvbiI6MTQ4ODUzMzQ2Mywic2F2ZS1rZXkiOiJcL3VwbG9hZHNcL3t5ZWFyfXttb259e2RheX1cL3tyYW5kb20zMn17LnN1ZmZpeH0ifQ==";

    private String signature = "CuThEAj+xqwwtPotif1l2dT6P8w=";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void init(){
        path="";
        serialUploader = new SerialUploader(SPACE, OPERATER, UpYunUtils.md5(PASSWORD));
    }

    public void formUpload(List<LocalMedia> selectList){
        path="";
        done=0;
        failed=false;
        for (int i=0;i<selectList.size();i++) {
            File file = new File(selectList.get(i).getPath());
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("bucket", SPACE);
            paramsMap.put("save-key", savePath);
            paramsMap.put("content-length", file.length());
            //以下参数可选。
            paramsMap.put("return-url", "httpbin.org/post");

            //进度回调，可选
            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    Log.e(TAG, 100 * bytesWrite / contentLength + "%");
                    Log.e(TAG, bytesWrite + "::" + contentLength);

                }
            };
            //结果回调
            UpCompleteListener upCompleteListener = new UpCompleteListener() {

                @Override
                public void onComplete(boolean isSuccess, Response response, Exception e) {
                    try {
                        String result = null;
                        JSONObject jsonObject=null;
                        if (response != null) {
                            result = response.body().string();
                            jsonObject=new JSONObject(result);
                        } else if (e != null) {
                            result = e.toString();
                        }
                        Log.e(TAG, "isSuccess:" + isSuccess + " result:" + result);
                        if (isSuccess){
                            if (TextUtils.isEmpty(path)){
                                path=jsonObject.get("url").toString();
                            }else{
                                path=path+","+jsonObject.get("url").toString();
                            }
                        }else{
                            path="";
                            failed=true;
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // The result goes out once every file has been answered, empty when any failed.
                    if (++done == selectList.size()) {
                        EventBus.getDefault().post(new EventBusUp(failed ? "" : path));
                    }
                }
            };

            JSONArray apps = new JSONArray();
            JSONObject app = new JSONObject();
            try {

                //以下参数可选。
                app.put("name", "thumb");

                app.put("x-gmkerl-thumb", "/watermark/url/L2dta2VybC5qcGc=/align/center");

                app.put("save_as", "/path/to/wm_102.jpg");

                app.put("notify_url", "http://httpbin.org/post");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            apps.put(app);
            paramsMap.put("apps", apps);

            UploadEngine.getInstance().formUpload(file, paramsMap, OPERATER, UpYunUtils.md5(PASSWORD), upCompleteListener, upProgressListener);
        }
    }
}
