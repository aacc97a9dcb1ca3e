package com.xu.xbase.bases;

import static com.lanvalor.ntocc_ctms_shipperLT.TestSupport.*;
import static org.junit.Assert.assertEquals;

import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterImplTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void eachAnswerGoesToTheCallbackOfItsRequestCodeAndErrorsToFailed() throws Exception {
        startBackend();
        BasePresenterImpl<String> presenter = new BasePresenterImpl<>(RuntimeEnvironment.getApplication(), new BaseView<String>() {
            public void success(String data) { calls.add("success"); }
            public void refresh(String data) { calls.add("refresh"); }
            public void loadMore(String data) { calls.add("loadMore"); }
            public void failed(String msg) { calls.add("failed " + msg); }
            public void others(String data, int code) { calls.add("others " + code); }
        }, new BaseModelImpl<>());
        HttpParams params = new HttpParams();
        params.put("types", "bank");
        int[] codes = {200, 201, 202, 12};
        for (int i = 0; i < codes.length; i++) {
            int count = i + 1;
            presenter.getData(UrlContent.DICT_URL, params, new HttpHeaders(), codes[i]);
            waitFor(() -> calls.size() == count);
        }
        presenter.getData(UrlContent.BASE_URL + "none", params, new HttpHeaders(), 200);
        waitFor(() -> calls.size() == 5);
        stopBackend();
        presenter.getData(UrlContent.DICT_URL, params, new HttpHeaders(), 200);
        waitFor(() -> calls.size() == 6);
        assertEquals(Arrays.asList("success", "refresh", "loadMore", "others 12", "failed 没有这个接口: GET /none",
                "failed 网络连接失败"), calls);
    }
}
