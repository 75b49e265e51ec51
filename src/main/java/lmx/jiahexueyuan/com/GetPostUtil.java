/*
 * Sends HTTP requests to the server addresses through the platform's HttpURLConnection. sendPost
 * writes the caller's ready-made parameter string as the request body and returns the whole
 * response text. sendGet only creates a connection object and sets headers, returning an empty
 * string. Exceptions are caught and printed rather than thrown, so the caller gets whatever text
 * was gathered, which is empty when the failure comes before reading.
 */
package lmx.jiahexueyuan.com;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GetPostUtil {
	// 向指定URL发送GET方法的请求（只建立连接并设置请求属性，不读取响应）
	public static String sendGet(String url, String params) {
		String result = "";
		BufferedReader in = null;
		try {
			String urlName = url + "?" + params;
			URL realUrl = new URL(url);
			System.out.println("lmx："+urlName);
			System.out.println("lmxs："+realUrl);
			// 打开和URL之间的连接
			HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
			// 设置通用的请求属性
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			// Header values must be plain ASCII, so the cookie text is URL-encoded as UTF-8 first.
			connection.setRequestProperty("Cookie","AppName=" + URLEncoder.encode("你好", "UTF-8"));

			connection.setRequestProperty("MyProperty", "this is me!");
		} catch (Exception e) {
			System.out.println("发送GET请求出现异常" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输入流
		finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return result;
	}

	// 向指定 URL 发送POST方法的请求
	public static String sendPost(String url, String params) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);

			// 打开和URL之间的连接
			HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
			System.out.println("lmxs："+url);
			System.out.println("lmx："+conn);
			// 设置通用的请求属性
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("user-agent", "Mozilla/4.0(compatible; MSIE 6.0;Windows NT 5.1;SV1");
			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			System.out.println("输出："+out);
			// params is written as is, in the default charset and with no encoding, so the caller
			// must pass a ready body such as a=1&b=2.
			out.print(params);// 向对应的输出流写入参数
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// readLine drops line breaks, so a response of {, "a":1, } on three lines comes
				// back as {"a":1}.
				result += line;
			}
			in.close();
			conn.disconnect();
			if (realUrl != null) {
				System.out.println("返回的数据:" + result);
			}
		} catch (Exception e) {
			System.out.println("发送POST请求出现异常" + e);
			e.printStackTrace();
		} finally {
			// 使用finally块来关闭输出流、输入流
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		System.out.println("响应:" + result);
		return result;
	}
}
