package com.ellalor.xinghua;

import com.ellalor.xinghua.bean.LoginBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PresenterImplTest implements MyInterFace.MyView {
    private Object data;
    private String error;

    @Override
    public void onRequestOk(Object data, Class clazz) {
        this.data = data;
    }

    @Override
    public void onRequestNo(String error, Class clazz) {
        this.error = error;
    }

    @Before
    public void setUp() {
        TestApp.server();
    }

    private void post(String path, Class clazz) {
        data = null;
        error = null;
        Map<String, Object> fields = new HashMap<>();
        fields.put("phone", "13800000000");
        fields.put("password", "123456");
        new PresenterImpl(this).postData(path, new HashMap<String, Object>(), fields, clazz);
        TestApp.waitFor(() -> data != null || error != null);
    }

    @Test
    public void postsTheFieldsAndParsesTheAnswerIntoTheBean() {
        post("items/User/userLogin", LoginBean.class);
        LoginBean bean = (LoginBean) data;
        assertEquals(200, bean.getCode());
        assertEquals(1, bean.getUid());
    }

    @Test
    public void httpErrorBadJsonAndNoConnectionComeThroughOnRequestNo() {
        post("items/User/noSuchPath", LoginBean.class);
        assertEquals("HTTP 404", error);

        post("items/User/userLogin", String.class);
        assertNull(data);
        assertNotNull(error);

        String base = System.getProperty("xinghua.server");
        System.setProperty("xinghua.server", "http://127.0.0.1:1/");
        try {
            post("items/User/userLogin", LoginBean.class);
        } finally {
            System.setProperty("xinghua.server", base);
        }
        assertNull(data);
        assertTrue(error, error.contains("127.0.0.1:1"));
    }
}
