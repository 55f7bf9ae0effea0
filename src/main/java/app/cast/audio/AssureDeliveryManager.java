/*
 * Resends HTTP deliveries stored in the assure_delivery table and hands out HttpRequester objects
 * that share one handler, one store and one OkHttp client. A resend pass reads every stored row,
 * empties the table, then asks the user for a JWT once per record; JwtCallback rebuilds and sends
 * each request when the token arrives. The caller must set the user field before any resend can
 * happen, and lastCheckTime is the shared gate that limits how often the table is drained.
 */
package app.cast.audio;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import app.delivery.DeliveryRecord;
import app.delivery.DeliveryStore;

import com.cydario.base.interfaces.user.IUser;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import timber.log.Timber;

public class AssureDeliveryManager {
    public DeliveryStore cache;
    public ConnectivityManager connectivityManager;
    public Handler handler;
    public OkHttpClient httpClient;
    /**
     * Milliseconds since the epoch of the last drain; starting at 0 lets the first connected call
     * pass the hourly check.
     */
    public long lastCheckTime;
    public IUser user;

    public AssureDeliveryManager(Context context, Handler handler2) {
        this.handler = handler2;
        this.cache = new DeliveryStore(context);
        // The "connectivity" string is the name Context.CONNECTIVITY_SERVICE stands for; a null
        // result makes the connection check below fail.
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.lastCheckTime = 0;
    }

    public HttpRequester resendPendingRequests() {
        NetworkInfo activeNetworkInfo;
        // Stored deliveries are resent at most once an hour, and only while connected
        if (System.currentTimeMillis() - this.lastCheckTime > 3600000) {
            ConnectivityManager manager = this.connectivityManager;
            boolean isConnected = manager != null && (activeNetworkInfo = manager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected();
            if (isConnected && this.user != null && this.cache != null) {
                // Set before the rows are read so that the nested resendPendingRequests calls in
                // the loop below skip this block and only build requesters.
                this.lastCheckTime = System.currentTimeMillis();
                DeliveryStore store = this.cache;
                SQLiteDatabase readableDatabase = store.dbHelper.getReadableDatabase();
                ArrayList<DeliveryRecord> list = new ArrayList<>();
                Cursor cursor = readableDatabase.query("assure_delivery", store.columns, null, null, null, null, null);
                // On an empty table moveToFirst leaves the cursor after the last row, so the loop
                // adds nothing and the list stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    list.add(store.readRecord(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
                // Every row is deleted right after reading, before any resend has finished.
                readableDatabase.delete("assure_delivery", null, null);
                store.dbHelper.close();
                Object[] objArr = {Integer.valueOf(list.size())};
                Timber.i("checkAndResendPendingRequests list.size= %s", objArr);
                for (DeliveryRecord next : list) {
                    // Each record gets its own HttpRequester from the nested call, and JwtCallback
                    // fills that requester's request builder once the token arrives.
                    this.user.getJWT(new JwtCallback(resendPendingRequests(), next));
                    String str = "request.type= " + next.type + " retryCount= " + next.retry + " request.url= " + next.url;
                    Object[] objArr2 = new Object[0];
                    Timber.i(str, objArr2);
                }
            }
        }
        // Built on the first call and then kept, so later calls pass the same client to each new
        // requester; connect, read and write timeouts are 30 seconds each.
        if (this.httpClient == null) {
            OkHttpClient.Builder aVar = new OkHttpClient.Builder();
            StethoInterceptor stethoInterceptor = new StethoInterceptor();
            aVar.interceptors().add(stethoInterceptor);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            aVar.connectTimeout(30000, timeUnit);
            aVar.readTimeout(30000, timeUnit);
            aVar.writeTimeout(30000, timeUnit);
            this.httpClient = aVar.build();
        }
        return new HttpRequester(this.handler, this.cache, this.httpClient);
    }
}
