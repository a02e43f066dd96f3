/*
 * Downloads a playlist from the play auth URL, saves it to the app cache and parses it into
 * FileStream entries, each with a name and a stream URL, sorted by numeric name. callApi enqueues
 * the download. On a 2xx reply, SaveFileAsync writes the body to playlist.m3u8 in the cache
 * directory off the main thread. On a successful write it starts ReadFileAsync, which parses that
 * same file in the background, then sorts and delivers the list on the main thread. The context
 * given to the constructor and the listener set before callApi are used by every stage. Download
 * and write failures reach the listener as a message, while parse errors yield a shorter or empty
 * list instead.
 */
package com.zenbevex.useetvapi.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.zenbevex.useetvapi.R;
import com.zenbevex.useetvapi.base.BaseRequest;
import com.zenbevex.useetvapi.model.FileStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Scanner;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFileStreamRequest extends BaseRequest {

    private Context context;
    private String playAuthUrl;
    private OnGetFileStreamListener onGetFileStreamListener;
    /**
     * Holds the latest download call and is replaced on each callApi.
     */
    private Call<ResponseBody> request;

    /**
     * This listener does not extend BaseListener, so it has no token-expiry callback.
     */
    public interface OnGetFileStreamListener {
        void onGetFileStreamSuccess(ArrayList<FileStream> fileStreamList);

        void onGetFileStreamFailed(String message);
    }

    public GetFileStreamRequest(Context context) {
        this.context = context;
    }

    public String getPlayAuthUrl() {
        return playAuthUrl;
    }

    public void setPlayAuthUrl(String playAuthUrl) {
        this.playAuthUrl = playAuthUrl;
    }

    public OnGetFileStreamListener getOnGetFileStreamListener() {
        return onGetFileStreamListener;
    }

    public void setOnGetFileStreamListener(OnGetFileStreamListener onGetFileStreamListener) {
        this.onGetFileStreamListener = onGetFileStreamListener;
    }

    @Override
    public void callApi() {
        super.callApi();
        if (isConnectInet(context)) {
            // getPlayAuthUrl must be set before this call. It is used for the download and later
            // as the base for resolving relative playlist lines.
            request  = getApiClient(context).getStreamFile(getPlayAuthUrl());
            request.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // Writing to disk is handed to an AsyncTask instead of being done
                                // in this callback. The body's byte stream is read and closed
                                // there.
                                new SaveFileAsync(response.body()).execute();
                            } else {
                                getOnGetFileStreamListener().onGetFileStreamFailed(context.getString(R.string.error_unable_to_connect_server));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            getOnGetFileStreamListener().onGetFileStreamFailed(context.getString(R.string.error_unable_to_connect_server));
                        }
                    });

        } else {
            getOnGetFileStreamListener().onGetFileStreamFailed(context.getString(R.string.error_no_internet));
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody response) {
        try {
            // The file name is fixed, so each download overwrites the previous playlist, and
            // SaveFileAsync rebuilds the same path to read it back.
            File playList = new File(context.getCacheDir(), "playlist.m3u8");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // contentLength is -1 when the server sends no length. The value is only logged
                // and never stops the loop.
                long fileSize = response.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = response.byteStream();
                outputStream = new FileOutputStream(playList);
                // Copies in 4096-byte chunks until read returns -1 at end of stream. For a
                // 10,000-byte body that is reads of 4096, 4096 and 1808 bytes.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("RequestFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.d("Error", e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Parses the saved playlist by position, not by tag. Blank lines are dropped, the first two
     * lines are skipped, and each following pair of lines becomes one FileStream: a "#" line gives
     * the name and the other line gives the URL. Any exception ends parsing and returns the
     * entries built so far.
     */
    private ArrayList<FileStream> getFileStreamList(File playList) {
        ArrayList<FileStream> fileStreamList = new ArrayList<>();
        int strLen = 0;
        try {
            int start = 2;
            int end = 4;

            ArrayList<String> content = new ArrayList<>();
            Scanner sc = new Scanner(playList);
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                if (!TextUtils.isEmpty(line)) {
                    content.add(line);
                }
            }
            sc.close();
            strLen = content.size() / 2;
            strLen -= 1;
            for (int i = 0; i < strLen; i++) {
                FileStream fileStream = new FileStream();
                for (int y = start; y < end; y++) {
                    if (content.get(y).startsWith("#")) {
                        // With more than three comma-separated parts, the fourth part is the name
                        // after removing NAME=, quotes and every "p". Otherwise the third part is
                        // read as a RESOLUTION value and its height becomes the name; for example,
                        // RESOLUTION=1280x720 gives "720". A line with fewer parts throws and ends
                        // parsing.
                        String[] splitColonComa = content.get(start).split(",");
                        if (splitColonComa.length > 0) {
                            if (splitColonComa.length > 3) {
                                fileStream.setName(splitColonComa[3].replace("NAME=", "").replace("\"", "").replace("p", ""));
                            } else {
                                String res = splitColonComa[2].replace("RESOLUTION=", "").replace("\"", "");
                                String[] splitCross = res.split("x");
                                String name = splitCross[1].replace("p", "");
                                fileStream.setName(name);
                            }
                        }
                        start++;
                    } else if (content.get(y).startsWith("http")) {
                        fileStream.setUrlFile(content.get(start));
                        start++;
                    } else {
                        fileStream.setUrlFile(new URL(new URL(getPlayAuthUrl()), content.get(start)).toString());
                        start++;
                    }
                }
                fileStreamList.add(fileStream);
                // start has already moved past this pair, so setting end two beyond it makes the
                // next entry read the next two lines.
                end = start + 2;
            }
            Log.d("Filestreams", "" + fileStreamList.size());
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileStreamList;
    }

    private class SaveFileAsync extends AsyncTask<Void, Void, Boolean> {

        private ResponseBody resposeBody;

        public SaveFileAsync(ResponseBody resposeBody) {
            this.resposeBody = resposeBody;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread and consumes the response body, so the body cannot be
            // read again.
            return writeResponseBodyToDisk(resposeBody);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The written file is read back from its path instead of being passed along, and
            // parsing also runs in the background.
            if (aBoolean) {
                File playList = new File(context.getCacheDir(), "playlist.m3u8");
                new ReadFileAsync(playList).execute();
            } else  {
                // Write failures, including an IOException from close, arrive here with a fixed
                // English message instead of a string resource.
                getOnGetFileStreamListener().onGetFileStreamFailed("Error when writing file");
            }
        }
    }

    private class ReadFileAsync extends AsyncTask<Void, Void, ArrayList<FileStream>> {

        File playlistFile ;

        public ReadFileAsync(File playlistFile) {
            this.playlistFile = playlistFile;
        }

        @Override
        protected ArrayList<FileStream> doInBackground(Void... voids) {
            // Never returns null. Parse errors give a shorter or empty list, which is still
            // delivered to onGetFileStreamSuccess.
            return getFileStreamList(playlistFile);
        }

        @Override
        protected void onPostExecute(ArrayList<FileStream> fileStreams) {
            super.onPostExecute(fileStreams);
            // The sort runs on the main thread and orders names as integers, which is why the
            // parser strips "p"; names that are not integers sort last. For example, "1080", "360",
            // "720" sort to 360, 720, 1080.
            Collections.sort(fileStreams, new Comparator<FileStream>() {
                @Override
                public int compare(FileStream o1, FileStream o2) {
                    return Integer.compare(nameOrder(o1), nameOrder(o2));
                }
            });
            getOnGetFileStreamListener().onGetFileStreamSuccess(fileStreams);
        }

        /**
         * Integer.parseInt(null) also throws NumberFormatException, so entries without a name sort
         * with the other non-numeric names. Integer.compare avoids the overflow that subtracting
         * MAX_VALUE could cause.
         */
        private int nameOrder(FileStream fileStream) {
            try {
                return Integer.parseInt(fileStream.getName());
            } catch (NumberFormatException e) {
                return Integer.MAX_VALUE;
            }
        }

    }

}
