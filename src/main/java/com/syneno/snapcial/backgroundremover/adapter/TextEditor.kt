package com.syneno.snapcial.backgroundremover.adapter
