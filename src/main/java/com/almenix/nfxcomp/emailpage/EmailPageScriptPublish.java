/*
 * Hands base class o an A naming the EmailPage class, the same name the modules' p() builds, and
 * otherwise defers to the base, onPrePublish included.
 */
package com.almenix.nfxcomp.emailpage;

import com.almenix.nfc.api.PublishGen;

import emailpage.A;
import emailpage.o;

public class EmailPageScriptPublish extends o
{
	public static final long serialVersionUID = -190125966858887156L;	
	
	public EmailPageScriptPublish()
	{
		super( new A( "com.almenix.nfxcomp.emailpage.EmailPage" ) );
	}
	
	public final void onPrePublish( PublishGen publishGen )
	{
		super.onPrePublish( publishGen );	
	}
}
