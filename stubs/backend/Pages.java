// Part of the backend stand-in: the information pages (othersFunctionMobileController/loadAboutUs.do
// ?Type=N), from pages.json.
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class Pages {
    static void register(Backend backend) throws Exception {
        JSONObject pages;
        try (InputStream in = Pages.class.getResourceAsStream("pages.json")) {
            pages = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        backend.on("/othersFunctionMobileController/loadAboutUs.do", call -> {
            JSONObject page = pages.optJSONObject(String.valueOf(call.param("Type")));
            if (page == null) {
                return "<html><body>页面不存在</body></html>";
            }
            return "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h3>"
                    + page.getString("title") + "</h3><p>" + page.getString("text") + "</p></body></html>";
        });
    }
}
