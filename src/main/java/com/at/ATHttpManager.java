/*
 * Holds one shared Apache DefaultHttpClient, backed by a thread-safe connection manager, and sends
 * HEAD, GET and POST requests through it via FirebasePerfHttpClient. The constructor calls
 * initClient, which reads timeouts, charset, buffer size, redirect and stale-check settings from
 * overridable getters, so a subclass can change them and install itself with setHttpManager.
 * getHttpManager builds the default instance on first use and returns the stored one afterwards.
 */
package com.at;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class ATHttpManager
{
	private static ATHttpManager	HTTP_MANAGER	= null;
	private DefaultHttpClient	sClient;

	public static ATHttpManager getHttpManager()
	{
		// Created on the first call; later calls return that instance, or whatever setHttpManager
		// stored.
		if (HTTP_MANAGER == null)
		{
			HTTP_MANAGER = new ATHttpManager();
		}
		return HTTP_MANAGER;
	}

	public static void setHttpManager(ATHttpManager mHttpManager)
	{
		// Replaces the shared instance; storing null makes the next getHttpManager call build a
		// fresh default one.
		HTTP_MANAGER = mHttpManager;
	}

	public ATHttpManager()
	{
		// initClient runs from the constructor, so a subclass's overridden getters execute before
		// that subclass's own fields are initialized and should return constants.
		initClient();
	}

	public DefaultHttpClient getHttpClient()
	{
		return sClient;
	}

	public void initClient()
	{
		BasicHttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, getContentCharser());

		HttpConnectionParams.setStaleCheckingEnabled(params, getStaleCheckingEnabled());

		// Getters return seconds and are converted to milliseconds here: the default 20 becomes
		// 20000 ms for both the connect and the read timeout.
		HttpConnectionParams.setConnectionTimeout(params, getConnectionTimeOut() * 1000);

		HttpConnectionParams.setSoTimeout(params, getSocketTimeOut() * 1000);
		HttpConnectionParams.setSocketBufferSize(params, getSocketBufferSize());

		HttpClientParams.setRedirecting(params, getRedirecting());
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Plain HTTP goes to port 80 and TLS to port 443 with the library's default SSL socket
		// factory.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// Caps pooled connections at 10 per route, whatever the host.
		ConnPerRoute connPerRoute = new ConnPerRoute()
		{
			@Override
			public int getMaxForRoute(HttpRoute route)
			{
				return 10;
			}
		};
		ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		sClient = new DefaultHttpClient(manager, params);
	}

	public HttpResponse execute(HttpHead headRequest) throws IOException
	{
		// Each execute overload passes sClient through FirebasePerfHttpClient so the request is
		// timed by Firebase Performance Monitoring; IOExceptions propagate to the caller.
		return FirebasePerfHttpClient.execute(sClient, headRequest);
	}
	
	public HttpResponse execute(HttpHost host, HttpGet get) throws IOException
	{
		return FirebasePerfHttpClient.execute(sClient, host, get);
	}
	
	public HttpResponse execute(HttpGet httpGet) throws IOException
	{
		return FirebasePerfHttpClient.execute(sClient, httpGet);
	}
	
	public HttpResponse execute(HttpPost httpPost) throws IOException
	{
		return FirebasePerfHttpClient.execute(sClient, httpPost);
	}
	
	public int getConnectionTimeOut()
	{
		return 20;
	}

	public String getContentCharser()
	{
		return "UTF-8";
	}

	public boolean getRedirecting()
	{
		return true;
	}

	public int getSocketBufferSize()
	{
		return 8 * 1024;
	}

	public int getSocketTimeOut()
	{
		return 20;
	}

	public boolean getStaleCheckingEnabled()
	{
		// With stale checking off, pooled connections are reused without a liveness probe first.
		return false;
	}
}
