/*
 * Sends one statistics record for reportUrl through StatisticsApi on a background thread.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.StatisticsApi;

/** 链接地址的访问统计*/
final class UrlReportThread extends Thread
{
	final BaseActivity activity;
	private String reportUrl;
	
	public UrlReportThread(BaseActivity baseActivity, String reportUrl)
    {
        activity = baseActivity;
        this.reportUrl = reportUrl;
    }
	
	@Override
	public final void run()
    {
        try
        {
        	StatisticsApi.recordStatistics(reportUrl);
        }
        catch(Exception exception)
        {
            // Any exception is printed and swallowed, so a failed report does not reach the
            // caller.
            exception.printStackTrace();
        }
    }
}
