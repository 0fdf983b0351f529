/*
 * Fetches exchange rates against the US dollar from one of several feeds chosen by mode, stores
 * each rate through CurrencyDatabase.updateRate, and reports back on the caller's thread.
 * fetchRates shows a progress dialog, builds a Handler on the calling thread, and starts a worker
 * thread that reads either a line-based JSON feed (modes 4 and 6) or an RSS feed (every other
 * mode). The worker sends the count of stored rates as the message code, and the handler dismisses
 * the dialog and, when that count is 0, calls fetchRates again with the next mode in a fallback
 * chain.
 */
package kr.teltevex.unit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CurrencyRateFetcher {

	/**
	 * Shared by every call: each chained call replaces it, and the handler dismisses whichever
	 * dialog is current when its message arrives.
	 */
	private static ProgressDialog progressDialog = null;
	
	@SuppressLint("HandlerLeak")
	public static void fetchRates(final Context context, final int mode) {
		if(context == null) return;
		
		try {
			// Show failures, such as a window token that is no longer valid, are only logged, so
			// the fetch still runs without a dialog.
			progressDialog = ProgressDialog.show(context, "", context.getString(R.string.waiting), true, true);
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		} catch(RuntimeException e){
			e.printStackTrace();
		}
		
		// Bound to the calling thread's looper, so fetchRates must be called from a thread that
		// has one, such as the main thread; the toast and refresh then run there.
		final Handler handler = new Handler() {	
		
			@Override
			public void handleMessage(Message msg) {

				try {
					if(progressDialog!=null && progressDialog.isShowing())
						progressDialog.dismiss();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

				final int result = msg.what;
				
				// A code of 0 means no rate was stored or a network or XML error occurred; it
				// walks the chain 1 to 5 to 4 to 3 to 13, and 6 to 13, each step a fresh
				// fetchRates call with its own dialog.
				if (result == 0) {
					if(mode == 1) { //rss1에서 가져오기 실패시 2차 시도 : rss5
						fetchRates(context, 5);
						return;
					}
					else if(mode == 3) { //rss3에서 가져오기 실패시 : fx-exchange
						fetchRates(context, 13);
						return;
					}
					else if(mode == 4) { //json4에서 가져오기 실패시 : rss3
						fetchRates(context, 3);
						return;
					}
					else if(mode == 5) { //rss5에서 가져오기 실패시 : json4
						fetchRates(context, 4);
						return;
					}
					else if(mode == 6) { //json6에서 가져오기 실패시 : fx-exchange
						fetchRates(context, 13);
						return;
					}
				}
				
				// -1 comes from any other exception and skips the fallback, and a 0 from mode 13
				// ends the chain; every other code, including any positive count, calls
				// UnitFragment2.refreshCurrencyRates.
				if (result == -1 || ( result == 0 && mode == 13)) {	
					Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
				}
				else
					UnitFragment2.refreshCurrencyRates();
			}
		};	

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				// Counts rates passed to updateRate; the catch blocks overwrite it with 0 or -1,
				// and rates stored before a failure are not undone here.
				int result = 0;
				String title = "";
				String description = "";
				int eventType;
				boolean isItem = false;
				boolean isTitle = false;
				boolean isDesc = false;

				Looper.prepare();
				
				if (mode == 4 || mode == 6) {

					HttpURLConnection con = null;
					InputStreamReader isr = null;
					BufferedReader br = null;
					String jsonStr = null;
					String subStr = null;

					try {
						URL url = null;
						if(mode == 6)
							url = new URL("http://rates-b.example/rss6.json");
						else
							url = new URL("http://rates-a.example/rss4.json");
						con = (HttpURLConnection) url.openConnection();
						// A connection that does not open within 10 seconds raises
						// SocketTimeoutException, which yields 0 and so moves on to the next
						// source.
						con.setConnectTimeout(10000);
						isr = new InputStreamReader(con.getInputStream());
						br = new BufferedReader(isr);
						String currency = "";
						
						while (true) {
							jsonStr = br.readLine();
							if (jsonStr != null) {
								// Only lines holding four spaces and a quote are entries. For mode
								// 4, a line of four spaces then "ABC": 1.23, gives the code ABC
								// from columns 5 to 7 and 1.23, from column 11, whose comma is
								// dropped before parsing; mode 6 reads columns 8 to 10 and from 13
								// on.
								if (jsonStr.contains("    \"")) {
									if(mode == 6){
										currency = jsonStr.substring(8, 11);
										subStr = jsonStr.substring(13, jsonStr.length());										
									} else {
										currency = jsonStr.substring(5, 8);
										subStr = jsonStr.substring(11, jsonStr.length());
									}
									subStr = subStr.replace(",", "");
									Double rate = Double.valueOf(subStr);
									CurrencyDatabase.updateRate(currency, rate);
									result += 1;
								}
							} else
								break;
						}
					} catch (FileNotFoundException e) {
						// File not found error
						e.printStackTrace();
						result = 0;
					} catch (SocketTimeoutException e) {
						// Network timeout error
						e.printStackTrace();
						result = 0;
					} catch (ConnectException e) {
						// Network error
						e.printStackTrace();
						result = 0;
					} catch (UnknownHostException e) {
						// Network error: unknown host
						e.printStackTrace();
						result = 0;
					} catch (Exception e) {
						// Other errors
						e.printStackTrace();
						result = -1;
					} finally {
						if (con != null) con.disconnect();
					}
				} else {

					HttpURLConnection con = null;
					try {
						java.net.URL url = null;
						if(mode == 3)
							url = new URL("http://rates-b.example/rss3.xml");
						else if(mode == 5)
							url = new URL("http://rates-b.example/rss5.xml");
						else if(mode == 13)
							url = new URL("https://www.fx-exchange.com/usd/rss.xml");  //fx-exchange 
						else
							url = new URL("http://rates-a.example/rss1.xml");
						con = (HttpURLConnection) url.openConnection();
						con.setConnectTimeout(10000);
						XmlPullParserFactory factory = null;
						XmlPullParser xpp = null;

						factory = XmlPullParserFactory.newInstance();
						xpp = factory.newPullParser();

						// A null encoding lets the parser detect it from the stream.
						xpp.setInput(con.getInputStream(), null);
						
						eventType = xpp.getEventType();

						while (true) {
							
							switch (eventType) {
							
							case XmlPullParser.START_DOCUMENT:
								break;
								
							case XmlPullParser.START_TAG:
								// Text is gathered only inside item elements, so the channel's own
								// title and description are skipped; each title or description
								// start tag clears the text collected before.
								if (xpp.getName().compareTo("item") == 0) {
									isItem = true;
								}
								else if (xpp.getName().compareTo("title") == 0) {
									title = "";
									isTitle = true;
								}
								else if (xpp.getName().compareTo("description") == 0) {
									description = "";
									isDesc = true;
								}
								break;
								
							case XmlPullParser.TEXT:
								if(isItem && isTitle) title += xpp.getText();					
								if(isItem && isDesc) description += xpp.getText();
								break;
								
							case XmlPullParser.END_TAG:
								if (xpp.getName().compareTo("item") == 0) {
									isItem = false;
								}
								else if(mode == 1 && xpp.getName().compareTo("title") == 0) {
									title = title.replace("/USD", "");
									isTitle = false;
								}
								else if((mode == 5||mode == 15) && xpp.getName().compareTo("title") == 0) {
									// Keeps the three characters before the last one, so a title
									// ending in (EUR) becomes EUR; a non-empty title shorter than
									// four characters throws and ends the fetch with -1.
									if (title.length() > 0) 
										title = title.substring(title.length() - 4, title.length() - 1);
									isTitle = false;
								}
								else if((mode == 3||mode == 13) && xpp.getName().compareTo("title") == 0) {
									if (title.length() > 0) 
										title = title.substring(title.length() - 4, title.length() - 1);
									isTitle = false;
								}
								else if (mode == 1 && xpp.getName().compareTo("description") == 0) {
									if (description.length() > 0) {
										// With the title EUR/USD already cut to EUR, a description
										// of 1 United States Dollar = 1,234.5 EUR becomes 1234.5
										// EUR, and its first token is stored as the EUR rate.
										description = description.replace("1 United States Dollar = ", "").replace(",","");
										Double rate = Double.valueOf(description.split(" ")[0]);
										CurrencyDatabase.updateRate(title, rate);
										result += 1;
										isDesc = false;
									}
								}
								else if((mode == 5||mode == 15) && xpp.getName().compareTo("description") == 0) {
									if (description.length() > 0) {
										description = description.replace("1 United States Dollar = ", "");
										Double rate = Double.valueOf(description.split(" ")[0]);
										CurrencyDatabase.updateRate(title, rate);
										result += 1;
										isDesc = false;
									}
								}
								else if((mode == 3||mode == 13) && xpp.getName().compareTo("description") == 0) {
									if (description.length() > 0) {
										description = description.replace("1 US Dollar = ", "");
										Double rate = Double.valueOf(description.split(" ")[0]);
										CurrencyDatabase.updateRate(title, rate);
										result += 1;
										isDesc = false;
									}
								}
								break;
								
							case XmlPullParser.END_DOCUMENT:
								break;
								
							}
							// Checked after the switch so the loop stops at END_DOCUMENT instead
							// of calling next past it.
							if (eventType == XmlPullParser.END_DOCUMENT) {
								break;
							}
							eventType = xpp.next();
						}

					} catch (XmlPullParserException e) {
						// xml parsing error
						e.printStackTrace();
						result = 0;
					} catch (FileNotFoundException e) {
						// File not found error
						e.printStackTrace();
						result = 0;
					} catch (SocketTimeoutException e) {
						// Network timeout error
						e.printStackTrace();
						result = 0;
					} catch (ConnectException e) {
						// Network error
						e.printStackTrace();
						result = 0;
					} catch (UnknownHostException e) {
						// Network error: unknown host
						e.printStackTrace();
						result = 0;
					} catch (Exception e) {
						// Other errors
						e.printStackTrace();
						result = -1;
					} finally {
						if (con != null) con.disconnect();
					}
				}
				handler.sendEmptyMessage(result);
				// The handler belongs to the caller's thread, so nothing comes to this loop: it is
				// quit first, and the loop returns at once and ends the thread.
				Looper.myLooper().quit();
				Looper.loop();
			}
		});
		
		thread.start();
	}

}
