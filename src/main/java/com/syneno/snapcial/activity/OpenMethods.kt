package com.syneno.snapcial.activity
