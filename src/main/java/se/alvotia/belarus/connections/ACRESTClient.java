/*
 * Builds and sends HTTP requests to a backend whose base URL comes from BackendParams, and offers
 * static helpers for one-shot GET and POST calls. A caller configures an instance through its
 * setters (method, resource, GET or POST parameters, headers, encoding, and optionally a file or
 * the multipart flag), then calls httpRequest. httpRequest assembles the URL and picks one of four
 * shapes: a GET, a multipart POST with a file, a multipart POST, or a hand-built form POST. It
 * serializes each parameter by its exact runtime class and then executes the request.
 * convertParameter turns single values and SectionData into "&key=value" fragments, which both the
 * GET query and the form body use. The static methods read the response through
 * makeStringFromStream and return a JSONArray or an XML Document.
 */
package se.alvotia.belarus.connections;

import by.zalrezo.re.core.backend.BackendParams;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import se.alvotia.belarus.models.other.SectionData;

/**
 * Class to make HTTP calls
 */
public class ACRESTClient {

	public static ACRESTClient acRESTClient;
	/**
	 * Compared with exactly "GET" or "POST" in httpRequest. It must be set before that call, and
	 * any other value builds no request, so httpRequest returns null.
	 */
	protected String method;
	private String resource;
	/**
	 * Charset name passed to URLEncoder and to multipart StringBody parts. httpRequest fills in
	 * UTF-8 when it is null, so convertParameter depends on httpRequest having run that step
	 * first.
	 */
	private String encoding;
	private HashMap<String, String> headers;
	/**
	 * Values are serialized by their exact runtime class. Null values are skipped, and classes
	 * that the chosen branch does not handle are dropped without notice.
	 */
	private HashMap<String, Object> postParameters;
	private HashMap<String, Object> getParameters;
	private String baseUrl;
	/**
	 * File content for an upload. Together with fileName and fileKey it selects the file branch of
	 * httpRequest, which copies its unread bytes and then resets it.
	 */
	private ByteArrayInputStream fileInputStream;
	private String fileName;
	private String fileKey;
	/**
	 * Consulted only when the file, name and key are not all set. It then chooses a multipart body
	 * over a form-encoded string.
	 */
	private boolean isMultipart;

	/**
	 * Starts from the backend base URL; setBaseUrl can replace it before httpRequest runs.
	 */
	public ACRESTClient() {

		setBaseUrl(BackendParams.getBASE_HTTP_URL());
	}


	/**
	 * Get GET or POST string from object with key value
	 *
	 * @param key - name of key
	 * @param obj - object to be formated
	 * @return - String format of parameter
	 * @throws UnsupportedEncodingException
	 */
	private String convertParameter(String key, Object obj) throws UnsupportedEncodingException {

		// Every fragment appended here starts with "&", and callers strip the first one. For
		// example, key "q" with value "a b" in UTF-8 gives "&q=a+b". Objects of unhandled classes
		// yield an empty string.
		StringBuilder buffer = new StringBuilder();

		// The class is compared exactly, so subclasses of SectionData, or of any type checked
		// below, fall through to an empty result.
		if (obj.getClass() == SectionData.class) {
			final SectionData data = (SectionData) obj;
			if (data.getValues() != null) {
				// Entries whose map value is null are skipped. With square brackets, each map key
				// is itself sent as a value under key[]: outer key "tag" with map keys a and b
				// gives "&tag%5B%5D=a&tag%5B%5D=b". With own keys, each entry is sent as
				// mapKey=value. Otherwise the map key is sent as the value under the outer key.
				for (String mapKey : data.getValues().keySet()) {
					Object objectInMap = mapKey;
					if (data.getValues().get(objectInMap) != null) {
						if (data.getIsWithSquareBracket()) {
							String keyWithSquareBracket = key + "[]";
							buffer.append(convertParameter(keyWithSquareBracket, objectInMap));
						} else {
							String paramKey = data.getIsHaveOwnKey() ? mapKey : key;
							if (data.getIsHaveOwnKey()) {
								objectInMap = data.getValues().get(objectInMap);
							}
							buffer.append(convertParameter(paramKey, objectInMap));
						}
					}
				}
			}

			// A single value takes precedence. Only when getValue is null are the start and end
			// sent, each as its own named parameter and each only when both its name and its value
			// are non-null.
			if (data.getValue() != null) {
				buffer.append(convertParameter(key, data.getValue()));
			} else {
				if (data.getParameterStartID() != null && data.getStartValue() != null) {
					buffer.append(convertParameter(data.getParameterStartID(), data.getStartValue()));
				}

				if (data.getParameterEndID() != null && data.getEndValue() != null) {
					buffer.append(convertParameter(data.getParameterEndID(), data.getEndValue()));
				}
			}
		} else if (obj.getClass() == String.class) {
			String value = (String) obj;
			// Empty strings produce no fragment. For the key "body", runs of blank lines collapse
			// to one blank line; for other keys, each run of newlines becomes one space. So
			// "a\n\n\nb" becomes "a\n\nb" for body and "a b" elsewhere.
			if (value.length() > 0) {
				buffer.append("&");
				buffer.append(URLEncoder.encode(key, encoding));
				buffer.append("=");
				if (key.equals("body")) {
					buffer.append(URLEncoder.encode(value.replaceAll("\n(\n)+", "\n\n"), encoding));
				} else {
					buffer.append(URLEncoder.encode(value.replaceAll("(\n)+", " "), encoding));
				}
			}
		} else if (obj.getClass() == Boolean.class) {
			Boolean value = (Boolean) obj;
			// Only true is sent, as 1; false adds nothing.
			if (value) {
				buffer.append("&");
				buffer.append(URLEncoder.encode(key, encoding));
				buffer.append("=");
				buffer.append(value ? 1 : 0);
			}
		} else if (obj.getClass() == Integer.class || obj.getClass() == Long.class) {
			buffer.append("&");
			buffer.append(URLEncoder.encode(key, encoding));
			buffer.append("=");
			buffer.append(obj);
		} else if (obj.getClass() == Double.class || obj.getClass() == Float.class) {
			// The pattern "#" keeps no fraction digits and uses DecimalFormat's default HALF_EVEN
			// rounding, so 2.5 becomes "2" and 3.7 becomes "4".
			DecimalFormat myFormatter = new DecimalFormat("#");
			buffer.append("&");
			buffer.append(URLEncoder.encode(key, encoding));
			buffer.append("=");
			buffer.append(myFormatter.format(obj));
		} else if (obj.getClass() == Date.class) {
			// Dates are sent as the calendar day only, formatted in the default time zone, with no
			// time part.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

			buffer.append("&");
			buffer.append(URLEncoder.encode(key, encoding));
			buffer.append("=");
			buffer.append(simpleDateFormat.format(obj));
		}

		return buffer.toString();
	}


	/**
	 * Cast byteArray from ByteArrayInputStream
	 *
	 * @param is - {@link ByteArrayInputStream}
	 * @return byte array
	 */
	public static byte[] getByteArrayFromByteArrayInputStream(ByteArrayInputStream is) {

		// On a ByteArrayInputStream, available() is the count of unread bytes, so only the bytes
		// after the current position are copied. reset then returns to the mark, which is the
		// start unless one was set, so the same stream can be sent again.
		byte[] bytes = new byte[is.available()];
		try {
			is.read(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		is.reset();

		return bytes;
	}


	/**
	 * @return HTTPResponse from Server
	 * @throws IOException
	 */
	public HttpResponse httpRequest() throws IOException {

		// Returns null when the method is neither GET nor POST or when a ClientProtocolException
		// is caught. Other IOExceptions, including an unknown encoding name, propagate to the
		// caller.
		HttpClient httpClient = null;
		HttpResponse response = null;
		HttpGet httpGet = null;
		HttpPost httpPost = null;
		HttpUriRequest request = null;
		StringBuilder urlBuilder;
		StringBuilder parametersBuilder;

		// The default charset is stored on the instance, so it persists for later calls.
		if (encoding == null) {
			setEncoding("UTF-8");
		}

		try {
			// A new client is created on every call, and its parameters carry a fixed user-agent
			// string.
			httpClient = new ZalrezoHttpClient();
			HttpParams httpParameters = httpClient.getParams();
			String agent = "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3";
			httpParameters.setParameter("http.useragent", agent);

			urlBuilder = new StringBuilder();
			parametersBuilder = new StringBuilder();

			// The URL is the base URL followed directly by the resource, with no separator added,
			// so one of the two must supply the slash. A null resource leaves just the base URL.
			urlBuilder.append(baseUrl);
			if (getResource() != null) {
				urlBuilder.append(getResource());
			}

			if (method.equals("GET")) {
				// The "?" is added whenever the map is non-null, even if it is empty. The first
				// fragment loses its leading "&", so the query reads "?a=1&b=2". Order follows
				// HashMap iteration, not insertion order.
				if (getGetParameters() != null) {
					urlBuilder.append("?");
					for (String key : getGetParameters().keySet()) {
						Object obj = getParameters.get(key);
						if (obj != null) {
							String param = convertParameter(key, obj);
							if (parametersBuilder.length() == 0) {
								parametersBuilder.append(param.replaceFirst("&", ""));
							} else {
								parametersBuilder.append(param);
							}
						}
					}
				}
				urlBuilder.append(parametersBuilder);

				httpGet = new HttpGet(urlBuilder.toString());

				// Each header map entry becomes one request header. The same loop is repeated for
				// each POST shape.
				if (headers != null) {
					Iterator<String> iterator = headers.keySet().iterator();
					if (iterator != null) {
						while (iterator.hasNext()) {
							String key = iterator.next();
							httpGet.addHeader(key, headers.get(key));
						}
					}
				}

				request = httpGet;
			} else if (method.equals("POST")) {
				// The file branch needs the stream, name and key all set, and it takes priority
				// over the multipart flag.
				if (getFileInputStream() != null && getFileName() != null && getFileKey() != null) {
					httpPost = new HttpPost(urlBuilder.toString());

					MultipartEntity reqEntity = new MultipartEntity();
					if (getPostParameters() != null) {

						for (String key : getPostParameters().keySet()) {
							Object obj = postParameters.get(key);
							if (obj != null) {
								// Only String and Double parameters travel with a file. Strings
								// have newlines replaced by spaces and use the configured charset;
								// other types are dropped.
								if (obj.getClass() == String.class) {
									reqEntity.addPart(key, new StringBody(((String) obj).replaceAll("\n", " "), Charset.forName(encoding)));
								} else if (obj.getClass() == Double.class) {
									reqEntity.addPart(key, new StringBody(String.valueOf(obj)));
								}
							}

						}

					}

					// The file part is added whether or not post parameters are set.
					ByteArrayBody bab = new ByteArrayBody(getByteArrayFromByteArrayInputStream(getFileInputStream()), getFileName());
					reqEntity.addPart(getFileKey(), bab);
					reqEntity.isRepeatable();

					if (headers != null) {
						Iterator<String> iterator = headers.keySet().iterator();
						if (iterator != null) {
							while (iterator.hasNext()) {
								String key = iterator.next();
								httpPost.addHeader(key, headers.get(key));
							}
						}
					}

					httpPost.setEntity(reqEntity);

					request = httpPost;
				} else if (isMultipart()) {

					// In this branch, keys and String, Integer and ArrayList values are
					// URL-encoded inside the parts, so the server receives percent-encoded text.
					// Double and Long parts are neither key- nor value-encoded, and Date parts
					// have their key encoded but not their value.
					httpPost = new HttpPost(urlBuilder.toString());

					MultipartEntity reqEntity = new MultipartEntity();
					if (getPostParameters() != null) {

						for (String key : getPostParameters().keySet()) {
							Object obj = postParameters.get(key);
							if (obj != null) {
								if (obj.getClass() == String.class) {
									StringBody value = new StringBody(URLEncoder.encode(((String) obj).replaceAll("\n", " "), encoding));
									reqEntity.addPart(URLEncoder.encode(key, encoding), value);
								} else if (obj.getClass() == Integer.class) {
									StringBody value = new StringBody(URLEncoder.encode(String.valueOf((Integer) obj), encoding));
									reqEntity.addPart(URLEncoder.encode(key, encoding), value);
								} else if (obj.getClass() == Double.class) {

									reqEntity.addPart(key, new StringBody(String.valueOf((Double) obj)));

								} else if (obj.getClass() == Long.class) {

									reqEntity.addPart(key, new StringBody(String.valueOf((Long) obj)));

								} else if (obj.getClass() == Date.class) {
									Date date = (Date) obj;
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
									StringBody value = new StringBody(String.valueOf(simpleDateFormat.format(date)));
									reqEntity.addPart(URLEncoder.encode(key, encoding), value);
								} else if (obj.getClass() == ArrayList.class) {
									@SuppressWarnings("unchecked")
									ArrayList<String> arrayList = (ArrayList<String>) obj;
									if (arrayList != null) {
										int size = arrayList.size();
										for (int i = 0; i < size; i++) {
											Object object = arrayList.get(i);
											if (object != null && object.getClass() == String.class) {
												String strObj = (String) object;
												if (strObj != null && !strObj.equals("")) {
													StringBody value = new StringBody(URLEncoder.encode(strObj, encoding));
													reqEntity.addPart(URLEncoder.encode(key, encoding) + URLEncoder.encode("[" + i + "]", encoding), value);
												}
											}
										}
									}
								} else if (obj.getClass() == HashMap.class) {

									@SuppressWarnings("unchecked")
									HashMap<String, String> hashMap = (HashMap<String, String>) obj;

									if (hashMap != null) {
										// For extra_image_hash, each entry becomes a part named
										// after its map key. Any other map sends its keys, not its
										// values, as parts named key0, key1 and so on. The counter
										// rises only for String, Integer or Boolean keys, so
										// skipped keys leave no gap: key "ids" with keys a and b
										// gives ids0=a and ids1=b.
										if (key.equals("extra_image_hash")) {
											Iterator<String> iterator = hashMap.keySet().iterator();
											while (iterator.hasNext()) {
												Object keyTemp = iterator.next();
												if (keyTemp.getClass() == String.class) {
													StringBody value = new StringBody(URLEncoder.encode(hashMap.get(keyTemp), encoding));
													reqEntity.addPart(URLEncoder.encode((String) keyTemp, encoding), value);
												}
											}

										} else {
											Iterator<String> iterator = hashMap.keySet().iterator();
											int i = 0;
											while (iterator.hasNext()) {
												Object objectInMap = iterator.next();


												if (objectInMap.getClass() == String.class) {
													StringBody value = new StringBody(URLEncoder.encode((String) objectInMap, encoding));
													reqEntity.addPart(URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding), value);

												} else if (objectInMap.getClass() == Integer.class) {
													StringBody value = new StringBody(URLEncoder.encode(String.valueOf(objectInMap), encoding));
													reqEntity.addPart(URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding), value);

												} else if (objectInMap.getClass() == Boolean.class) {
													reqEntity.addPart(URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding), new StringBody(String.valueOf(((Boolean) objectInMap) ? 1 : 0)));

												} else {
													continue;
												}
												i++;
											}
										}
									}

								}
							}

						}
					}
					reqEntity.isRepeatable();

					if (headers != null) {
						Iterator<String> iterator = headers.keySet().iterator();
						if (iterator != null) {
							while (iterator.hasNext()) {
								String key = iterator.next();
								httpPost.addHeader(key, headers.get(key));
							}
						}
					}

					httpPost.setEntity(reqEntity);

					request = httpPost;
				} else {

					// The form-encoded branch builds the body text by hand. An "&" is appended
					// after an entry while the outer iterator still has keys, so the body never
					// starts with "&".
					httpPost = new HttpPost(urlBuilder.toString());
					String body = new String();
					if (getPostParameters() != null) {

						Iterator<String> iterator = getPostParameters().keySet().iterator();

						while (iterator.hasNext()) {
							String key = iterator.next();

							Object obj = postParameters.get(key);
							if (obj != null) {
								if (obj.getClass() == String.class) {
									// Newlines inside string values become spaces before encoding,
									// so "a\nb" is sent as "a+b".
									body += URLEncoder.encode(key, encoding) + "=" + URLEncoder.encode(((String) obj).replaceAll("\n", " "), encoding);
									if (iterator.hasNext()) {
										body += "&";
									}
								} else if (obj.getClass() == Integer.class) {
									body += URLEncoder.encode(key, encoding) + "=" + (Integer) obj;
									if (iterator.hasNext()) {
										body += "&";
									}
								} else if (obj.getClass() == Boolean.class) {
									body += URLEncoder.encode(key, encoding) + "=" + String.valueOf(((Boolean) obj) ? 1 : 0);
									if (iterator.hasNext()) {
										body += "&";
									}
								} else if (obj.getClass() == Long.class) {
									body += URLEncoder.encode(key, encoding) + "=" + (Long) obj;
									if (iterator.hasNext()) {
										body += "&";
									}
								} else if (obj.getClass() == Date.class) {
									Date date = (Date) obj;
									SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
									body += URLEncoder.encode(key, encoding) + "=" + sdf.format(date);
									if (iterator.hasNext()) {
										body += "&";
									}
								} else if (obj.getClass() == SectionData.class) {

									// The leading "&" of the convertParameter output is removed
									// and the rest is kept, so "&from=1&to=5" becomes
									// "from=1&to=5". An empty result adds nothing.
									String item = convertParameter(key, obj);
									if (item != null && item.contains("&")) {
										body += item.replaceFirst("&", "");
										if (iterator.hasNext()) {
											body += "&";
										}
									}
								} else if (obj.getClass() == ArrayList.class) {
									@SuppressWarnings("unchecked")
									ArrayList<String> arrayList = (ArrayList<String>) obj;
									if (arrayList != null) {
										int size = arrayList.size();
										// Elements become key[i]=value with the brackets
										// percent-encoded. Every element except the last is
										// followed by "&", and the last gets one only if more
										// outer keys remain. Key "t" with ["a","b"] gives
										// "t%5B0%5D=a&t%5B1%5D=b".
										for (int i = 0; i < size; i++) {
											Object object = arrayList.get(i);
											if (object != null && object.getClass() == String.class) {
												String strObj = (String) object;
												if (strObj != null && !strObj.equals("")) {
													body += URLEncoder.encode(key, encoding) + URLEncoder.encode("[" + i + "]", encoding) + "=" + URLEncoder.encode(strObj.replaceAll("\n", " "), encoding);
													int lastIndex = size - 1;
													if (lastIndex > 0 && i < lastIndex) {
														body += "&";
													} else if (iterator.hasNext()) {
														body += "&";
													}
												}
											}
										}
									}
								} else if (obj.getClass() == HashMap.class) {

									@SuppressWarnings("unchecked")
									HashMap<String, String> hashMap = (HashMap<String, String>) obj;
									if (hashMap != null) {
										// Entries with null values are skipped. Each remaining
										// entry is sent as mapKey=value with newlines in the map
										// key turned into spaces. An "&" follows when either the
										// outer or the inner iterator has more items.
										if (key.equals("extra_image_hash")) {
											Iterator<String> iterator2 = hashMap.keySet().iterator();
											while (iterator2.hasNext()) {
												Object keyTemp = iterator2.next();
												if (keyTemp.getClass() == String.class && hashMap.get(keyTemp) != null) {
													body += URLEncoder.encode(((String) keyTemp).replaceAll("\n", " "), encoding) + "=" + URLEncoder.encode(hashMap.get(keyTemp), encoding);
													if (iterator.hasNext()) {
														body += "&";
													} else if (iterator2.hasNext()) {
														body += "&";
													}
												}
											}

										} else {
											// Map keys that are String, Integer or Boolean at run
											// time become key0, key1 and so on, as in the
											// multipart branch. Boolean keys go out as 1 or 0.
											Iterator<String> iterator2 = hashMap.keySet().iterator();
											int i = 0;
											while (iterator2.hasNext()) {
												Object objectInMap = iterator2.next();


												if (objectInMap.getClass() == String.class) {
													body += URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding) + "=" + URLEncoder.encode(((String) objectInMap).replaceAll("\n", " "), encoding);
													if (iterator.hasNext() || iterator2.hasNext()) {
														body += "&";
													}
												} else if (objectInMap.getClass() == Integer.class) {
													body += URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding) + "=" + (Integer) objectInMap;
													if (iterator.hasNext() || iterator2.hasNext()) {
														body += "&";
													}
												} else if (objectInMap.getClass() == Boolean.class) {
													body += URLEncoder.encode(key, encoding) + URLEncoder.encode(String.valueOf(i), encoding) + "=" + String.valueOf(((Boolean) objectInMap) ? 1 : 0);
													if (iterator.hasNext() || iterator2.hasNext()) {
														body += "&";
													}
												} else {
													continue;
												}
												i++;
											}
										}
									}

								}
							}
						}
					}

					if (headers != null) {
						Iterator<String> iterator = headers.keySet().iterator();
						if (iterator != null) {
							while (iterator.hasNext()) {
								String key = iterator.next();
								httpPost.addHeader(key, headers.get(key));
							}
						}
					}

					// StringEntity(String) sends the text with HttpClient's default text/plain
					// type, so any other Content-Type has to come from the headers map.
					StringEntity entity = new StringEntity(body);
					httpPost.setEntity(entity);

					request = httpPost;
				}
			}

			// Both request types are executed the same way, through FirebasePerfHttpClient,
			// Firebase Performance Monitoring's wrapper around HttpClient.execute.
			if (request != null) {
				if (request.getClass() == HttpGet.class) {
					response = FirebasePerfHttpClient.execute(httpClient, request);
				} else if (request.getClass() == HttpPost.class) {

					response = FirebasePerfHttpClient.execute(httpClient, request);
				}
			}

		} catch (ClientProtocolException e) {
			// Protocol errors are printed and leave the response null, so callers must check for
			// null.
			e.printStackTrace();
		}

		return response;
	}


	/**
	 * Send GET request to the URL and return JSONArray
	 *
	 * @param url - query string
	 * @return result query
	 */
	public static JSONArray methodGET(String url) {

		// A fresh DefaultHttpClient is used for each call. The result is null when there is no
		// entity, the text is not valid JSON, or an I/O error occurs.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		JSONArray responseList = null;
		JSONObject jsonResponse;
		JSONArray jsonResponseList;

		try {
			HttpResponse responseGet = FirebasePerfHttpClient.execute(httpClient, httpGet);
			HttpEntity resEntityGet = responseGet.getEntity();


			if (resEntityGet != null) {
				InputStream is = resEntityGet.getContent();
				try {
					String json = makeStringFromStream(is);
					// The text prefix decides the parse: "[{" and "[" are parsed as arrays, and
					// "{" as an object wrapped in a one-element array. Anything else, such as
					// leading whitespace, is tried as an object, and a failure leaves the result
					// null.
					if (json.startsWith("[{")) {

						// Get exactly JSONArray
						responseList = new JSONArray(json);
					} else if (json.startsWith("{")) {

						// Wrap the single JSONObject into an array
						jsonResponse = new JSONObject(json);
						jsonResponseList = new JSONArray();

						jsonResponseList.put(jsonResponse);
						responseList = jsonResponseList;
					} else if (json.startsWith("[")) {

						// Get exactly JSONArray
						responseList = new JSONArray(json);
					} else {

						try {

							jsonResponse = new JSONObject(json);
							jsonResponseList = new JSONArray();

							jsonResponseList.put(jsonResponse);
							responseList = jsonResponseList;

						} catch (Exception e) {
							e.printStackTrace();
						}
					}


				} catch (JSONException e) {
				}
			}


		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return responseList;
	}


	/**
	 * Send POST request to URL with POST parameters
	 *
	 * @param url        - URL
	 * @param postParams - POST parameters
	 * @return Result as JSONArray from POST query
	 */
	public static JSONArray methodPOST(String url, String postParams) {

		// The result starts as an empty array, so failures return an empty array rather than null,
		// unlike methodGET. The response must be a single JSON object, which becomes the only
		// element.
		JSONArray responseList = new JSONArray();
		try {

			URL u = new URL(url);
			URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
			// Requesting output makes the HTTP connection send a POST. postParams must already be
			// an encoded query string, and OutputStreamWriter writes it in the platform default
			// charset.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(postParams);
			wr.flush();

			// Get the response
			String json = makeStringFromStream(conn.getInputStream());

			// A response that is not a JSON object throws JSONException, which is caught without
			// logging and leaves the array empty.
			JSONObject jsonResponse = new JSONObject(json);
			responseList.put(jsonResponse);

			wr.close();
		} catch (MalformedURLException me) {
			me.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (JSONException je) {
		}

		return responseList;
	}


	/**
	 * Send POST request with parameters and get result as XML Document
	 *
	 * @param url        - URL
	 * @param postParams - POST parameters
	 * @return Result data as XML document
	 */
	public static Document methodPOSTReturnDocument(String url, String postParams) {


		Document document = null;
		try {

			URL u = new URL(url);
			URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(postParams);
			wr.flush();

			// The response is decoded as UTF-8 and then turned back into bytes with the platform
			// default charset through getBytes before XML parsing.
			String json = makeStringFromStream(conn.getInputStream());

			// Return XML document
			ByteArrayInputStream is = new ByteArrayInputStream(json.getBytes());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// Do not resolve external entities from the response
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// Parser does not support these features
			}
			// Any failure in reading or parsing is printed, and null is returned.
			DocumentBuilder db = dbf.newDocumentBuilder();
			document = db.parse(is);

		} catch (MalformedURLException me) {
			me.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		return document;
	}


	/**
	 * Reads the stream as UTF-8, line by line, and appends "\n" after each line, so "\r\n" endings
	 * become "\n" and non-empty output ends in a newline. The input stream is closed in every
	 * case, and after an I/O error the text read so far is returned.
	 */
	public static String makeStringFromStream(InputStream is) {

		// Read the response
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String line = null;

		StringBuilder sb = new StringBuilder();
		try {
			while ((line = br.readLine()) != null) {
				sb.append(line + "\n");
			}


		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}


	/**
	 * Replaces the backend default set in the constructor. httpRequest joins it directly with the
	 * resource.
	 */
	public void setBaseUrl(String baseUrl) {

		this.baseUrl = baseUrl;
	}


	public String getBaseUrl() {

		return baseUrl;
	}


	public void setResource(String resource) {

		this.resource = resource;
	}


	public String getResource() {

		return resource;
	}


	/**
	 * The map is stored by reference, so changes made to it later affect the next httpRequest.
	 */
	public void setPostParameters(HashMap<String, Object> postParameters) {

		this.postParameters = postParameters;
	}


	public HashMap<String, Object> getPostParameters() {

		return postParameters;
	}


	/**
	 * A non-null map makes a GET URL gain "?", and each non-null value is serialized through
	 * convertParameter.
	 */
	public void setGetParameters(HashMap<String, Object> getParameters) {

		this.getParameters = getParameters;
	}


	public HashMap<String, Object> getGetParameters() {

		return getParameters;
	}


	/**
	 * Expected to be "GET" or "POST" exactly, with matching case.
	 */
	public void setMethod(String method) {

		this.method = method;
	}


	public String getMethod() {

		return method;
	}


	/**
	 * Must be a name known to URLEncoder and Charset.forName; an unknown name makes httpRequest
	 * throw while it builds parameters.
	 */
	public void setEncoding(String encoding) {

		this.encoding = encoding;
	}


	public String getEncoding() {

		return encoding;
	}


	/**
	 * Every entry is added as a request header on GET and on each POST shape.
	 */
	public void setHeaders(HashMap<String, String> headers) {

		this.headers = headers;
	}


	public HashMap<String, String> getHeaders() {

		return headers;
	}


	/**
	 * Stored by reference. httpRequest copies its unread bytes and then resets it.
	 */
	public void setFileInputStream(ByteArrayInputStream fileInputStream) {

		this.fileInputStream = fileInputStream;
	}


	public ByteArrayInputStream getFileInputStream() {

		return fileInputStream;
	}


	public void setFileName(String fileName) {

		this.fileName = fileName;
	}


	public String getFileName() {

		return fileName;
	}


	public void setFileKey(String fileKey) {

		this.fileKey = fileKey;
	}


	public String getFileKey() {

		return fileKey;
	}


	/**
	 * Takes effect only when no complete file upload (stream, name and key) is configured.
	 */
	public void setMultipart(boolean isMultipart) {

		this.isMultipart = isMultipart;
	}


	public boolean isMultipart() {

		return isMultipart;
	}
}
