/*
 * Application object that builds shared services once at process start and keeps the in-progress
 * project state that screens pass between each other. onCreate stores the static instance, starts
 * crash reporting, opens one writable database through the helper and configures the global image
 * loader. The remaining getters and setters only hold references. Nothing here saves or copies the
 * project and fixture objects, so they live as long as the process.
 */
package com.cytator.android;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.ProjectData;
import com.cytator.android.sqlite.CustomSQLiteHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * Crash reports are activated by ACRA.init in onCreate, and the user sees a toast with the
 * crash_message string.
 */
@ReportsCrashes(
		formKey = "",
		mailTo = "crash-reports@mail.example",
		mode = ReportingInteractionMode.TOAST,
		resToastText = R.string.crash_message)
public class CYTATORApp extends Application {

    private static final String TAG = "CYTATORApp";

    /**
     * Created and opened once in onCreate and handed out by the getters, so callers share this one
     * connection.
     */
    private CustomSQLiteHelper mDbHelper;
    private SQLiteDatabase mDatabase;

    /**
     * In-memory data for the current steps, null until a screen sets it.
     */
    private ProjectData projectData;
    private BankData bankData;
    private CabFixtureData cabFixtureData;
    private HallFixtureData hallFixtureData;
    private OtherFixtureData otherFixtureData;

    /**
     * The project chosen for submission and whether an existing project is being edited; both
     * change only through their setters.
     */
    private ProjectData projectForSubmit;
    private boolean projectEditing = false;

    /**
     * Null until onCreate runs, so getInstance returns null before the application is created.
     */
    private static CYTATORApp instance = null;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // Report crashes by e-mail
        ACRA.init(this);

        mDbHelper = new CustomSQLiteHelper(getApplicationContext());
        mDatabase = mDbHelper.getWritableDatabase();

        // Init Universal Image Loader
        initImageLoader(this);
    }

    /**
     * Configures the process-wide ImageLoader singleton. Thread priority is NORM_PRIORITY - 2 (5 -
     * 2 = 3), and the disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes under MD5-hashed file
     * names. LIFO order loads the most recently requested image first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    public static CYTATORApp getInstance() {
        return instance;
    }

    public CustomSQLiteHelper getDbHelper() {
        return mDbHelper;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public ProjectData getProjectData() {
        return projectData;
    }

    public void setProjectData(ProjectData projectData) {
        this.projectData = projectData;
    }

    public BankData getBankData() {
        return bankData;
    }

    public void setBankData(BankData bankData) {
        this.bankData = bankData;
    }

    public CabFixtureData getCabFixtureData() {
        return cabFixtureData;
    }

    public void setCabFixtureData(CabFixtureData cabFixtureData) {
        this.cabFixtureData = cabFixtureData;
    }

    public HallFixtureData getHallFixtureData() {
        return hallFixtureData;
    }

    public void setHallFixtureData(HallFixtureData hallFixtureData) {
        this.hallFixtureData = hallFixtureData;
    }

    public OtherFixtureData getOtherFixtureData() {
        return otherFixtureData;
    }

    public void setOtherFixtureData(OtherFixtureData otherFixtureData) {
        this.otherFixtureData = otherFixtureData;
    }

	public ProjectData getProjectForSubmit() {
		return projectForSubmit;
	}

	public void setProjectForSubmit(ProjectData projectForSubmit) {
		this.projectForSubmit = projectForSubmit;
	}

	public boolean isProjectEditing() {
		return projectEditing;
	}

	public void setProjectEditing(boolean projectEditing) {
		this.projectEditing = projectEditing;
	}



}
