package emailpage;

import com.almenix.nfxcomp.emailpage.bean.TopViewBean;

/**
 * How many pages a new top view lists, from the resources.
 */
public class aY
{
	public static TopViewBean a(A resources)
	{
		TopViewBean topView = new TopViewBean();
		topView.topViewSize = Integer.parseInt(resources.c("DEFAULT.TOPVIEWSIZE"));
		return topView;
	}
}
