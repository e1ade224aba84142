/*
 * Hessian client factory whose proxies share one static cookie list and apply a connect timeout.
 * create wraps an AndroidHessianProxy, which carries the factory's timeout, in a dynamic proxy.
 * Each response's Set-Cookie values replace the shared list, and every later request on any proxy
 * sends them back. A session opened by one call therefore carries over to the next.
 */
package com.galdetia.rpc.client.android;

import com.caucho.hessian.client.HessianProxy;
import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.HessianRemoteObject;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AndroidHessianProxyFactory extends HessianProxyFactory {
    
	/**
	 * Milliseconds, copied into each proxy when it is created, so later changes do not reach
	 * existing proxies. The default of 0 means no connect timeout to URLConnection.
	 */
	private long connectTimeout;
	
    @Override
    public Object create(Class api, String urlName, ClassLoader loader)
            throws  MalformedURLException
    {
        //只是换了自己实现的
        AndroidHessianProxy proxy = new AndroidHessianProxy(new URL(urlName), this);
        proxy.setConnectTimeout(getConnectTimeout());
        return Proxy.newProxyInstance(loader,
                new Class[] { api, HessianRemoteObject.class },
                proxy);
    }

    /**
     * Null stops Cookie headers on all proxies until a response sets cookies again.
     */
    public static void clearCookies() {
    	AndroidHessianProxy.setCookies(null);
    }

    public static List getCookies() {
    	return AndroidHessianProxy.getCookies();
    }

	public long getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(long connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * 控制代理,重写HessianProxy类，维护COOKIES及连接超时
	 */
	public static class AndroidHessianProxy extends HessianProxy {

		private static final long serialVersionUID = 1L;
		/**
		 * Raw Set-Cookie strings from the latest response that had any, shared by every proxy.
		 */
		private static List cookies = null;

		public static List getCookies() {
			return cookies;
		}

		public static void setCookies(List lCookies) {
			cookies = lCookies;
		}

		private long connectTimeout;
	    /**
	     * Responses without Set-Cookie keep the previous list; responses with it replace the whole
	     * list rather than merge into it.
	     */
	    @Override
	    protected void parseResponseHeaders(URLConnection conn) {
	    	super.parseResponseHeaders(conn);
	        if (conn != null) {
	            Map headers = conn.getHeaderFields();
	            if (headers != null) {
	            	List lcookies = (List) headers.get("Set-Cookie");
	                if(lcookies != null) {
	                	cookies = lcookies;
	                }
	            }
	        }
	    }
    
    
		public long getConnectTimeout() {
			return connectTimeout;
		}


		public void setConnectTimeout(long connectTimeout) {
			this.connectTimeout = connectTimeout;
		}


		public AndroidHessianProxy(URL url, HessianProxyFactory factory) {
	        super(url, factory);
	    }
	    @Override
	    protected void addRequestHeaders(URLConnection conn) {
	    	if (conn != null) {
	    		if (connectTimeout >= 0) {
	    			    conn.setConnectTimeout((int) connectTimeout);
	    		}
	            // Each string is sent verbatim as its own Cookie header, with any attributes the
	            // server included.
	            if (cookies != null) {
	                Iterator iter = cookies.iterator();
	                while (iter.hasNext()) {
	                    String value = (String)iter.next();
	                    conn.addRequestProperty("Cookie", value);
	                }
	            }
	            conn.setRequestProperty("RemoteExporter", "HessianServiceExporter");
            
	        }
	    }
   
   
	}
}
