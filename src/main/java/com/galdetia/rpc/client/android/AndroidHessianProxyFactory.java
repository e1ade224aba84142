package com.galdetia.rpc.client.android;

import com.caucho.hessian.client.HessianProxyFactory;
import com.caucho.hessian.io.HessianRemoteObject;

import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class AndroidHessianProxyFactory extends HessianProxyFactory {
    
	private long connectTimeout;
	
    @Override
    public Object create(Class api, String urlName, ClassLoader loader)
            throws  MalformedURLException
    {
        //只是换了自己实现的
        AndroidHessianProxyFactory$AndroidHessianProxy proxy = new AndroidHessianProxyFactory$AndroidHessianProxy(new URL(urlName), this);
        proxy.setConnectTimeout(getConnectTimeout());
        return Proxy.newProxyInstance(loader,
                new Class[] { api, HessianRemoteObject.class },
                proxy);
    }

    public static void clearCookies() {
    	AndroidHessianProxyFactory$AndroidHessianProxy.setCookies(null);
    }

    public static List getCookies() {
    	return AndroidHessianProxyFactory$AndroidHessianProxy.getCookies();
    }

	public long getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(long connectTimeout) {
		this.connectTimeout = connectTimeout;
	}
}
