/*
 * Builds web page addresses on BASE_HTTP_URL with OkHttp's builder, which encodes ids and types as
 * query parameters. Two regex helpers check and read URL strings.
 */
package com.valtefen.xsoft.x6.utils;

import com.valtefen.xsoft.x6.AppConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public final class H5Utils {
    public static HttpUrl getSharedPortal(long templateId, String imageUuid, int templateType) {
        return AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("H5/#/shared/portal")
                .addQueryParameter("id", String.valueOf(templateId))
                .addQueryParameter("tk", imageUuid)
                .addQueryParameter("type", String.valueOf(templateType))
                .build();
    }

    public static HttpUrl getCompanyH5Detail(long id) {
        return AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("m-website/home")
                .addQueryParameter("businessid", String.valueOf(id))
                .build();
    }

    public static HttpUrl getCustomerH5Detail(long id) {
        return AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("m-client/shared/decoration")
                .addQueryParameter("customerID", String.valueOf(id))
                .build();
    }

    public static HttpUrl getProsecute(long id, int type) {
        return AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("H5/#/customer/prosecute/add")
                .addQueryParameter("obj_id", String.valueOf(id))
                .addQueryParameter("obj_type", String.valueOf(type))
                .build();
    }

    /**
     * The pattern is compiled on each call, and matches requires the whole trimmed string to fit
     * it, not just a part. The path part may not contain whitespace, commas, semicolons or
     * characters from U+4E00 to U+9FA5. A null url throws NullPointerException at trim.
     */
    public static boolean isHttpUrl(String url) {
        Pattern compile = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)".trim());//匹配url的正则表达式

        Matcher matcher = compile.matcher(url.trim());
        boolean matches = matcher.matches();
        if (matches) {
            return matches;
        }

        return matches;
    }


    /**
     * Appending & lets the last parameter end the same way as the others. For a?id=12&t=b and
     * param t, the match is &t=b&, splitting on = gives b&, and removing & leaves b. A value
     * containing anything other than letters and digits does not match, and null is returned.
     */
    public static String getParamByUrl(String url, String param) {
        url += "&";
        Matcher mcher = Pattern.compile("(\\?|&){1}#{0,1}" + param + "=[a-zA-Z0-9]*(&{1})").matcher(url);
        if (mcher.find()) {
            System.out.println(mcher.group(0));
            return mcher.group(0).split("=")[1].replace("&", "");
        }
        return null;
    }
}
